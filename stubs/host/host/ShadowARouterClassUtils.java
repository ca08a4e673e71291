/*
 * Stand-in for what the device gives ARouter: it finds the generated route classes by scanning the
 * APK's dex files, which the host has not. This Robolectric shadow lists them from the class path.
 */
package host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    /**
     * The context is ignored here, while ARouter's ClassUtils reads the app's dex files through
     * it; both branches below also take only classes directly in the package, where ARouter keeps
     * every class whose name starts with it.
     */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classes = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> places = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (places.hasMoreElements()) {
            URL place = places.nextElement();
            if (place.getProtocol().equals("file")) {
                String[] names = new File(place.toURI()).list();
                for (String name : names == null ? new String[0] : names) {
                    if (name.endsWith(".class")) classes.add(packageName + "." + name.substring(0, name.length() - 6));
                }
            } else if (place.getProtocol().equals("jar")) {
                JarFile jar = ((JarURLConnection) place.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        classes.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return classes;
    }
}
