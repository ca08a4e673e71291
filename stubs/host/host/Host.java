/*
 * Stand-in for the device: boots an app under Robolectric, starts its launcher activity through the
 * MAIN/LAUNCHER intent, runs the activities it starts (results and finishing included) and the
 * downloads it gives DownloadManager, and answers a person's commands on standard input (see README "Running the apps"). Tests drive it through the
 * same methods. Started as a JUnit run (Robolectric's sandbox), e.g. `mvn -q -pl severalmedia exec:java@start`.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.AbsListView;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ScrollView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ScrollingView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Host {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsSeen;
    private int scriptsSeen;
    /** The host of the last boot in this JVM (tests share one). */
    private static Host last;
    /** What the system asks the person (runtime permissions, the overlay settings screen), the latest last, and who asked. */
    private final List<Intent> asked = new ArrayList<>();
    private final List<Activity> askers = new ArrayList<>();

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Host.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The interactive session: one command a line until `quit` or the end of input. */
    @Test
    public void session() throws Exception {
        // the device's player has no decoder here: every recording it is given plays for a minute
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Host host = boot();
        System.out.println(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.equals("quit")) break;
            if (line.isEmpty()) continue;
            try {
                System.out.println(host.command(line));
            } catch (Throwable e) {
                System.out.println("error: " + e);
            }
            System.out.flush();
        }
    }

    /** Starts the stand-in server named by -Dhost.server (if any), then the app's launcher activity. */
    public static Host boot() throws Exception {
        String server = System.getProperty("host.server");
        if (server != null && !server.isEmpty()) {
            Class.forName(server).getMethod("main", String[].class).invoke(null, (Object) new String[]{baseUrlPort()});
        }
        // a new process: the animation clock starts over (in one JVM it would keep the last run's later time, so a
        // scroller started in a frame would seem not to have begun yet)
        Field animationState = AnimationUtils.class.getDeclaredField("sAnimationState");
        animationState.setAccessible(true);
        ((ThreadLocal<?>) animationState.get(null)).remove();
        ShadowPageWebView.scripts.clear();
        // the last run's app ends with its process: its activities are destroyed, so their timers stop
        if (last != null) while (!last.stack.isEmpty()) last.close(last.stack.size() - 1);
        Host host = last = new Host();
        // the phone's back camera, none opened yet
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowOpenedCamera.opened.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        ActivityInfo info = found.get(0).activityInfo;
        host.launch(main.setComponent(new ComponentName(info.packageName, info.name)), -1);
        host.pump();
        return host;
    }

    /** The port of the app's base_url string resource (the stand-in server listens there). */
    public static String baseUrlPort() {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier("base_url", "string", app.getPackageName());
        String url = app.getString(id);
        return url.replaceAll("^https?://[^:/]+:(\\d+).*$", "$1");
    }

    public String command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "screen":
                return screen();
            case "tap":
                tap(line.substring(3).trim());
                break;
            case "hold":
                hold(line.substring(4).trim());
                break;
            case "camera":
                camera(line.substring(6).trim());
                break;
            case "type":
                type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "enter":
                enter(w[1]);
                break;
            case "swipe":
                swipe(line.substring(5).trim(), true);
                break;
            case "pull":
                swipe(line.substring(4).trim(), false);
                break;
            case "back":
                back();
                break;
            case "recreate":
                recreate();
                break;
            case "allow":
            case "deny":
                answer(w[0].equals("allow"));
                break;
            case "wait":
                waitMs(Long.parseLong(w[1]));
                break;
            case "start":
                Intent intent = new Intent();
                String activity = null;
                String[] parts = line.substring(5).trim().split("\\s+");
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].equals("-d")) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(parts[++i]));
                    else if (parts[i].contains("=")) putExtra(intent, parts[i]);
                    else activity = parts[i];
                }
                start(activity, intent);
                break;
            case "js":
                Object result = js(w[1], w.length > 2 ? w[2] : "[]");
                return news() + (result == null ? "" : "\nreturns: " + result);
            case "push":
                Map<String, String> extras = new LinkedHashMap<>();
                for (String kv : line.substring(4).trim().split("\\s+")) extras.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                push(extras);
                break;
            default:
                return "commands: screen | tap <id|text> [@x,y] | hold <id|text> [@x,y] | hold <WebView id> <picture url> | camera <image file> | type <id> <text> | enter <id> | swipe <id|text> | pull <id|text> | back | recreate"
                        + " | allow | deny | wait <ms> | start [Activity] [-d uri] [key=value key:int=1 key:bool=true]"
                        + " | js <interface>.<method> [json args] | push key=value... | quit";
        }
        return news();
    }

    private static void putExtra(Intent intent, String kv) {
        int eq = kv.indexOf('=');
        String key = kv.substring(0, eq), value = kv.substring(eq + 1);
        if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
        else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        else intent.putExtra(key, value);
    }

    /** What changed since the last command: the top activity, a new toast, and what the system asks. */
    private String news() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append(top == null ? "app closed" : "activity: " + top.getClass().getSimpleName());
        if (ShadowToast.shownToastCount() != toastsSeen) sb.append("\ntoast: ").append(toast());
        toastsSeen = ShadowToast.shownToastCount();
        for (; scriptsSeen < ShadowPageWebView.scripts.size(); scriptsSeen++) sb.append("\npage runs: ").append(ShadowPageWebView.scripts.get(scriptsSeen));
        if (!asked.isEmpty()) sb.append('\n').append(question());
        return sb.toString();
    }

    /** The text of the latest toast, also of one that shows the app's own view. */
    public String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        texts(t.getView(), sb);
        return sb.toString().trim();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    private String question() {
        Intent latest = asked.get(asked.size() - 1);
        return (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(latest.getAction()) ? "system screen: display over other apps"
                : "permission request: " + Arrays.toString(latest.getStringArrayExtra(PERMISSION_NAMES))) + " (allow | deny)";
    }

    /** The person's answer to what the system asks last: permissions granted or refused, or the overlay switched on. */
    public void answer(boolean allow) throws Exception {
        if (asked.isEmpty()) throw new IllegalStateException("nothing is asked");
        Intent request = asked.remove(asked.size() - 1);
        Activity requester = askers.remove(askers.size() - 1);
        Application app = RuntimeEnvironment.getApplication();
        if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(request.getAction())) {
            if (allow) ShadowSettings.setCanDrawOverlays(true);
            shadowOf(requester).receiveResult(request, Activity.RESULT_CANCELED, null);
        } else {
            String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
            int[] results = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                if (allow) shadowOf(app).grantPermissions(names[i]);
                results[i] = app.checkSelfPermission(names[i]);
            }
            shadowOf(requester).receiveResult(request, Activity.RESULT_OK,
                    new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
        }
        pump();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Starts an activity of the app by class name (full, or relative to the package with a leading dot, or simple),
     * or, with no name, the one whose intent filter takes the intent (a deep link).
     */
    public void start(String name, Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (name == null) {
            intent.setPackage(app.getPackageName());
        } else {
            String cls = name.startsWith(".") ? app.getPackageName() + name : name;
            if (!cls.contains(".")) {
                for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                    if (a.name.endsWith("." + name)) cls = a.name;
                }
            }
            intent.setComponent(new ComponentName(app.getPackageName(), cls));
        }
        (top() != null ? top() : app).startActivity(intent.addFlags(top() != null ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
        pump();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (REQUEST_PERMISSIONS.equals(intent.getAction()) || Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())) {
            // the system's own screens: the person answers them (allow/deny); permissions all granted before are answered at once
            asked.add(intent);
            askers.add(top());
            boolean granted = REQUEST_PERMISSIONS.equals(intent.getAction());
            for (String name : granted ? intent.getStringArrayExtra(PERMISSION_NAMES) : new String[0]) {
                granted &= app.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) answer(true);
            return;
        }
        if (component == null) {
            ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
            if (r == null) {
                System.out.println("(no activity here for " + intent + ")");
                return;
            }
            component = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) close(stack.size() - 1);
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        requestCodes.add(requestCode);
        controller.setup();
    }

    private void close(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        requestCodes.remove(index);
        for (int i = askers.size() - 1; i >= 0; i--) {
            if (askers.get(i) == c.get()) {
                askers.remove(i);
                asked.remove(i);
            }
        }
        try {
            c.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already paused or stopped
        }
    }

    /** Runs the main looper and follows started and finished activities until nothing more happens. */
    public void pump() throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View root : roots()) frame(root);
            boolean changed = false;
            // Robolectric hands out the latest start first: launch them in the order the app made them
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = nextStarted()) != null; ) started.add(0, next);
            for (ShadowActivity.IntentForResult next : started) {
                launch(next.intent, next.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (!a.isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                int requestCode = requestCodes.get(i);
                int resultCode = shadowOf(a).getResultCode();
                Intent data = shadowOf(a).getResultIntent();
                close(i);
                changed = true;
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    below.restart();
                    if (requestCode >= 0) {
                        shadowOf(below.get()).receiveResult(a.getIntent(), resultCode, data);
                    }
                    below.resume();
                }
            }
            if (!changed) return;
        }
    }

    /**
     * What drawing a frame does: scrolling views move on to where their scroller is by now (a pager's page turn, a
     * fling), and a TextureView drawn for the first time gets its surface.
     */
    private static void frame(View v) {
        v.computeScroll();
        if (v instanceof TextureView) surface((TextureView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    /**
     * A phone's window makes a shown, laid-out TextureView's surface, of its size, when it first draws it, and tells
     * its listener; the view itself tells of a new size, and of the surface's end when it leaves the window.
     */
    private static void surface(TextureView v) {
        if (v.getSurfaceTexture() != null || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return;
        SurfaceTexture texture = new SurfaceTexture(false);
        texture.setDefaultBufferSize(v.getWidth(), v.getHeight());
        v.setSurfaceTexture(texture);
        if (v.getSurfaceTextureListener() != null) v.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, v.getWidth(), v.getHeight());
    }

    /** The next activity the app asked to start (with its request code, -1 for a plain start). */
    private static ShadowActivity.IntentForResult nextStarted() throws Exception {
        Object instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
        next.setAccessible(true);
        ShadowActivity.IntentForResult started = (ShadowActivity.IntentForResult) next.invoke(instrumentation);
        if (started != null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started;
    }

    /**
     * Lets that much device time pass, in frames of 20 ms: timers fire, and background work (network, downloads)
     * reaches the main thread. The device's clock does not run ahead of the real one, which the background work keeps.
     */
    public void waitMs(long ms) throws Exception {
        long start = System.currentTimeMillis();
        for (long passed = 0; passed < ms; ) {
            long frame = Math.min(20, ms - passed);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frame));
            passed += frame;
            downloads();
            pump();
            long ahead = start + passed - System.currentTimeMillis();
            if (ahead > 0) Thread.sleep(ahead);
        }
    }

    /** The device's download service: fetches each new DownloadManager request into its file, then announces the end. */
    private static void downloads() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager manager = shadowOf(app.getSystemService(DownloadManager.class));
        for (long id = 0, seen = 0; seen < manager.getRequestCount(); id++) {
            DownloadManager.Request request = manager.getRequest(id);
            if (request == null) continue;
            seen++;
            ShadowDownloadManager.ShadowRequest r = shadowOf(request);
            if (r.getStatus() != 0) continue;
            r.setStatus(DownloadManager.STATUS_FAILED);
            File file = r.getDestination() != null ? new File(r.getDestination().getPath()) : new File(app.getCacheDir(), "download-" + id);
            try (InputStream in = new URL(r.getUri().toString()).openStream()) {
                file.getParentFile().mkdirs();
                long size = Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                r.setTotalSize(size);
                r.setBytesSoFar(size);
                r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (IOException e) {
                System.out.println("(download of " + r.getUri() + " failed: " + e + ")");
            }
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(app.getPackageName()));
        }
    }

    /** The system makes the top activity anew from its saved state, as after the phone turns. */
    public void recreate() throws Exception {
        stack.get(stack.size() - 1).recreate();
        pump();
    }

    /** The back key, pressed and let go, in the window that has the focus: the top focusable one. */
    public void back() throws Exception {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
            long t = SystemClock.uptimeMillis();
            root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            root.dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            break;
        }
        pump();
    }

    /** Whether a dialog of this context takes the back key: a stopped activity's dialogs are hidden with it. */
    private boolean onTop(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == top();
    }

    /**
     * A finger's tap on the shown view: at the centre of what shows of it, or at a point of it
     * (`target @x,y`, in pixels from its top left, or `%` of its size); the view under the finger handles it.
     */
    public void tap(String target) throws Exception {
        touch(target, 0);
    }

    /**
     * A finger held on the shown view (at its centre, or `target @x,y` as for tap) past the long-press timeout, then
     * lifted: its long click runs. The host lays out no page: `<WebView id> <picture url>` says which picture of it is
     * under the finger, and the WebView reports that as its hit test result, as a phone's does.
     */
    public void hold(String target) throws Exception {
        Matcher picture = Pattern.compile("(.*\\S)\\s+(\\w+://\\S+)").matcher(target);
        String url = picture.matches() ? picture.group(2) : null;
        View web = find(url != null ? picture.group(1) : target);
        if (web instanceof WebView) {
            shadowOf((WebView) web).setHitTestResult(ShadowWebView.createHitTestResult(
                    url != null ? WebView.HitTestResult.IMAGE_TYPE : WebView.HitTestResult.UNKNOWN_TYPE, url));
            if (url != null) target = picture.group(1);
        }
        touch(target, ViewConfiguration.getLongPressTimeout() * 2L);
    }

    /**
     * Puts a picture (an image file) before the phone's camera: each open camera that is previewing gets it, scaled to
     * its preview size, as a preview frame (NV21), as its sensor would see it.
     */
    public void camera(String file) throws Exception {
        BufferedImage picture = ImageIO.read(new File(file));
        if (picture == null) throw new IllegalArgumentException(file + " is no picture");
        int seen = 0;
        for (Camera camera : ShadowOpenedCamera.opened) {
            if (shadowOf(camera).isReleased() || !shadowOf(camera).isPreviewing()) continue;
            Camera.Size size = camera.getParameters().getPreviewSize();
            shadowOf(camera).invokePreviewCallback(nv21(picture, size.width, size.height));
            seen++;
        }
        if (seen == 0) throw new IllegalStateException("no camera is open");
        pump();
    }

    /** The picture scaled to w x h as an NV21 frame: a luminance byte a pixel, then V and U bytes a 2 x 2 block. */
    private static byte[] nv21(BufferedImage picture, int w, int h) {
        BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        scaled.createGraphics().drawImage(picture, 0, 0, w, h, null);
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = scaled.getRGB(x, y), r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
                frame[y * w + x] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                if (x % 2 == 0 && y % 2 == 0) {
                    int vu = w * h + y / 2 * w + x;
                    frame[vu] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                    frame[vu + 1] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                }
            }
        }
        return frame;
    }

    private void touch(String target, long held) throws Exception {
        Matcher at = Pattern.compile("(.*\\S)\\s+@(\\d+)(%?),(\\d+)(%?)").matcher(target);
        if (!at.matches()) {
            touch(shown(target), held);
            return;
        }
        View v = shown(at.group(1));
        int[] place = new int[2];
        v.getLocationInWindow(place);
        Rect window = windowFrame(v.getRootView());
        touch(v, window.left + place[0] + Integer.parseInt(at.group(2)) * (at.group(3).isEmpty() ? 1f : v.getWidth() / 100f),
                window.top + place[1] + Integer.parseInt(at.group(4)) * (at.group(5).isEmpty() ? 1f : v.getHeight() / 100f), held);
    }

    /** A finger's tap at the centre of what shows of the view. */
    public void tap(View v) throws Exception {
        touch(v, 0);
    }

    /** What shows of the view, on the screen. */
    private Rect seen(View v) {
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) && !onScreen(v)) throw new IllegalArgumentException(idName(v) + " is not on the screen");
        Rect window = windowFrame(v.getRootView());
        seen.offset(window.left, window.top);
        return seen;
    }

    /** A finger at the centre of what shows of the view, resting there for `held` ms. */
    private void touch(View v, long held) throws Exception {
        Rect seen = seen(v);
        touch(v, seen.exactCenterX(), seen.exactCenterY(), held);
    }

    /** A finger at a point of the screen, on the view. */
    private void touch(View v, float x, float y, long held) throws Exception {
        // the host lays out no page, so a WebView as tall as its page has no height: the finger lands on the page itself
        if (v instanceof WebView && v.getHeight() == 0) events(v, v.getWidth() / 2f, 0, 0, 0, held);
        else drag(x, y, y, 0, held);
        // the phone's reaction: a pressed list row, for one, clicks a moment after the finger lifts
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pump();
        }
    }

    /**
     * A finger's swipe over the shown view (a list, scroll view or refresh layout; for a row's text, or a list off
     * the screen, the one that holds it): up (the rows below come into view) or down (pulls it to refresh).
     */
    public void swipe(String target, boolean up) throws Exception {
        swipe(shown(target), up);
    }

    public void swipe(View v, boolean up) throws Exception {
        if (v instanceof TextView || !onScreen(v)) {
            do v = (View) v.getParent();
            while (!((v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView) && onScreen(v)) && v.getParent() instanceof View);
        }
        Rect seen = seen(v);
        // up: over the view, from low to high; down (a pull): from high on the view to the screen's bottom, as far as a finger goes
        float top = seen.top + seen.height() * 0.15f, bottom = up ? seen.top + seen.height() * 0.85f : display().height() - 1;
        drag(seen.exactCenterX(), up ? bottom : top, up ? top : bottom, 10, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        pump();
    }

    /**
     * Touches the screen at (x, y0), moves in steps to (x, y1), holds still there and lets go: a drag, not a fling.
     * The window under the finger takes the touch, or the top modal one (a dialog): there a touch outside it may cancel
     * it, and nothing under it is reached; a window that watches outside touches hears of one that passes it by.
     */
    private void drag(float x, float y0, float y1, int moves, long held) {
        List<View> roots = roots();
        View root = null;
        Rect window = null;
        long t = SystemClock.uptimeMillis();
        for (int i = roots.size() - 1; i >= 0 && root == null; i--) {
            int flags = roots.get(i).getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags : 0;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            window = windowFrame(roots.get(i));
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
            if (window.contains((int) x, (int) y0) || modal) root = roots.get(i);
            else if ((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) event(roots.get(i), t, t, MotionEvent.ACTION_OUTSIDE, 0, 0);
        }
        if (root != null) events(root, x - window.left, y0 - window.top, y1 - window.top, moves, held);
    }

    /** The finger's events to the view, at (x, y0) to (x, y1) of it; a finger held still for `held` ms lets that device time pass (a long press comes). */
    private static void events(View root, float x, float y0, float y1, int moves, long held) {
        long t = SystemClock.uptimeMillis();
        int steps = moves == 0 ? 0 : moves + 5;
        event(root, t, t, MotionEvent.ACTION_DOWN, x, y0);
        for (int i = 1; i <= steps; i++) event(root, t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * Math.min(i, moves) / moves);
        if (held > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
        event(root, t, t + 20 * steps + 20 + held, MotionEvent.ACTION_UP, x, y1);
    }

    private static void event(View root, long down, long time, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The screen: the top activity's window fills it. */
    private Rect display() {
        View decor = top().getWindow().getDecorView();
        return new Rect(0, 0, decor.getWidth(), decor.getHeight());
    }

    /** Where the window manager puts the window on the screen: by its gravity and offsets (the host lays each out at 0,0). */
    private Rect windowFrame(View root) {
        Rect frame = new Rect(0, 0, root.getWidth(), root.getHeight());
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams && top() != null && root != top().getWindow().getDecorView()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.LEFT : lp.gravity, root.getWidth(), root.getHeight(), display(), lp.x, lp.y, frame);
        }
        return frame;
    }

    /** The keyboard's action key (search, send, done…) in the text field. */
    public void enter(String id) throws Exception {
        View v = shown(id);
        if (!(v instanceof TextView)) throw new IllegalArgumentException(id + " is not a text field");
        TextView field = (TextView) v;
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        if (action == EditorInfo.IME_ACTION_UNSPECIFIED) {
            action = field.focusSearch(View.FOCUS_FORWARD) != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE;
        }
        field.onEditorAction(action);
        pump();
    }

    /** Calls a method of an interface the app added to the shown WebView, as the page's script would; args are a JSON array. */
    public Object js(String call, String args) throws Exception {
        WebView web = null;
        for (View root : roots()) if (web == null) web = shownWebView(root);
        if (web == null) throw new IllegalArgumentException("no page is shown");
        Object bridge = shadowOf(web).getJavascriptInterface(call.substring(0, call.indexOf('.')));
        if (bridge == null) throw new IllegalArgumentException("the page has no " + call.substring(0, call.indexOf('.')));
        JsonArray values = JsonParser.parseString(args).getAsJsonArray();
        for (Method m : bridge.getClass().getMethods()) {
            if (!m.getName().equals(call.substring(call.indexOf('.') + 1)) || m.getParameterCount() != values.size()
                    || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            Object[] a = new Object[values.size()];
            for (int i = 0; i < a.length; i++) a[i] = jsValue(values.get(i), m.getParameterTypes()[i]);
            Object result = m.invoke(bridge, a);
            pump();
            return result;
        }
        throw new IllegalArgumentException("the page's " + call + " takes no " + values.size() + " arguments");
    }

    private static Object jsValue(JsonElement v, Class<?> type) {
        if (type == int.class || type == Integer.class) return v.getAsInt();
        if (type == long.class || type == Long.class) return v.getAsLong();
        if (type == double.class || type == Double.class) return v.getAsDouble();
        if (type == boolean.class || type == Boolean.class) return v.getAsBoolean();
        return v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static WebView shownWebView(View v) {
        if (v instanceof WebView && onScreen(v)) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = shownWebView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Hands the app a push message the person opened, the way its push SDK's stand-in gets one: JPush broadcasts it
     * to the app's receiver; Umeng gives it to the app's notification click handler.
     */
    @SuppressWarnings("unchecked")
    public void push(Map<String, String> extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            Class<?> message = Class.forName("cn.jpush.android.api.NotificationMessage");
            Object m = message.getConstructor().newInstance();
            message.getField("notificationExtras").set(m, new Gson().toJson(extras));
            app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.NOTIFICATION_MESSAGE", (Serializable) m));
        } catch (ClassNotFoundException notJPush) {
            Class<?> message = Class.forName("com.umeng.message.entity.UMessage");
            Object m = message.getConstructor().newInstance();
            ((Map<String, String>) message.getField("extra").get(m)).putAll(extras);
            Class<?> agent = Class.forName("com.umeng.message.PushAgent");
            Object handler = agent.getMethod("getNotificationClickHandler").invoke(agent.getMethod("getInstance", Context.class).invoke(null, app));
            Class.forName("com.umeng.message.UmengNotificationClickHandler").getMethod("dealWithCustomAction", Context.class, message).invoke(handler, app, m);
        }
        pump();
    }

    public void type(String id, String text) throws Exception {
        View v = shown(id);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(id + " is not a text field");
        ((EditText) v).setText(text);
        pump();
    }

    private View shown(String target) {
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing shown is " + target);
        return v;
    }

    /** The shown view whose id name or text is the target; dialogs and windows above the activity first. */
    public View find(String target) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), target);
            if (found != null) return found;
        }
        return null;
    }

    private View find(View v, String target) {
        if (!v.isShown()) return null;
        if (onScreen(v) && target.equals(idName(v))) return v;
        if (onScreen(v) && v instanceof TextView && target.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Whether some of the view shows on the screen (not off the window, nor on a page scrolled away). A web page's
     * height comes from its content, which the host does not lay out: an empty WebView shows where its parent does.
     */
    private static boolean onScreen(View v) {
        Rect seen = new Rect();
        if (v.getGlobalVisibleRect(seen)) return !covered(v, seen);
        return v instanceof WebView && v.getHeight() == 0 && v.getParent() instanceof View && onScreen((View) v.getParent());
    }

    /** Whether an opaque view drawn after it in its window hides all that shows of it (an empty state over a list). */
    private static boolean covered(View v, Rect seen) {
        Rect above = new Rect();
        for (View child = v; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View cover = parent.getChildAt(i);
                if (cover.isShown() && cover.getAlpha() == 1 && cover.getBackground() != null
                        && cover.getBackground().getOpacity() == PixelFormat.OPAQUE && cover.getGlobalVisibleRect(above) && above.contains(seen)) return true;
            }
        }
        return false;
    }

    /** The top activity's window and every window shown above it (dialogs, pop-ups, floating views). */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top != null) roots.add(top.getWindow().getDecorView());
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            // an activity's own window shows only while it is on top (one the host did not start is not the app's)
            if (root != null && root.isShown() && onTop(root.getContext()) && !(root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION)) roots.add(root);
        }
        return roots;
    }

    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append(top == null ? "app closed" : "activity: " + top.getClass().getSimpleName()).append('\n');
        for (View root : roots()) describe(root, 1, sb);
        if (ShadowToast.getLatestToast() != null) sb.append("last toast: ").append(toast()).append('\n');
        if (!asked.isEmpty()) sb.append(question()).append('\n');
        return sb.toString().trim();
    }

    private void describe(View v, int depth, StringBuilder sb) {
        if (!v.isShown()) return;
        String id = idName(v);
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().length() > 0 ? t.getText().toString() : (t.getHint() != null ? "hint: " + t.getHint() : null);
        }
        if (v instanceof WebView) text = "url: " + shadowOf((WebView) v).getLastLoadedUrl();
        if ((id != null || text != null || v.hasOnClickListeners()) && onScreen(v)) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (text != null) sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            if (v instanceof Checkable && ((Checkable) v).isChecked()) sb.append(" [checked]");
            if (v.isSelected()) sb.append(" [selected]");
            if (!v.isEnabled()) sb.append(" [disabled]");
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), depth + 1, sb);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
