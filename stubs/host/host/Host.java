/*
 * Stand-in for the device: boots an app under Robolectric, starts its launcher activity through the
 * MAIN/LAUNCHER intent, runs the activities it starts (results and finishing included) and the
 * downloads it gives DownloadManager, and answers a person's commands on standard input (see README "Running the apps"). Tests drive it through the
 * same methods. Started as a JUnit run (Robolectric's sandbox), e.g. `mvn -q -pl severalmedia exec:java@start`.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Host {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private String lastToast;

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Host.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The interactive session: one command a line until `quit` or the end of input. */
    @Test
    public void session() throws Exception {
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
        Host host = new Host();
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
                tap(line.substring(4).trim());
                break;
            case "type":
                type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "back":
                back();
                break;
            case "wait":
                waitMs(Long.parseLong(w[1]));
                break;
            case "start":
                String[] parts = line.substring(5).trim().split("\\s+");
                Intent intent = new Intent();
                for (int i = 1; i < parts.length; i++) putExtra(intent, parts[i]);
                start(parts[0], intent);
                break;
            default:
                return "commands: screen | tap <id|text> | type <id> <text> | back | wait <ms> | start <Activity> [key=value key:int=1 key:bool=true] | quit";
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

    /** What changed since the last command: the top activity and a new toast. */
    private String news() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append(top == null ? "app closed" : "activity: " + top.getClass().getSimpleName());
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) sb.append("\ntoast: ").append(toast);
        lastToast = toast;
        return sb.toString();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Starts an activity of the app by class name (full, or relative to the package with a leading dot, or simple). */
    public void start(String name, Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String cls = name.startsWith(".") ? app.getPackageName() + name : name;
        if (!cls.contains(".")) {
            for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (a.name.endsWith("." + name)) cls = a.name;
            }
        }
        intent.setComponent(new ComponentName(app.getPackageName(), cls));
        (top() != null ? top() : app).startActivity(intent.addFlags(top() != null ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
        pump();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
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

    /** The next activity the app asked to start (with its request code, -1 for a plain start). */
    private static ShadowActivity.IntentForResult nextStarted() throws Exception {
        Object instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
        next.setAccessible(true);
        ShadowActivity.IntentForResult started = (ShadowActivity.IntentForResult) next.invoke(instrumentation);
        if (started != null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started;
    }

    /** Lets time pass: the clock moves on and background work (network, timers, downloads) reaches the main thread. */
    public void waitMs(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            downloads();
            pump();
            if (System.currentTimeMillis() >= end) return;
            Thread.sleep(20);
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

    public void back() throws Exception {
        for (Dialog d : shownDialogs()) {
            d.onBackPressed();
            pump();
            return;
        }
        Activity top = top();
        if (top != null) top.onBackPressed();
        pump();
    }

    private List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && onTop(d.getContext())) shown.add(0, d);
        }
        return shown;
    }

    /** Whether a dialog of this context takes the back key: a stopped activity's dialogs are hidden with it. */
    private boolean onTop(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == top();
    }

    public void tap(String target) throws Exception {
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing shown is " + target);
        View clickable = v;
        while (clickable != null && !clickable.hasOnClickListeners() && !(clickable.getParent() instanceof AdapterView)) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        if (clickable != null && clickable.getParent() instanceof AdapterView && !clickable.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) clickable.getParent();
            int position = list.getPositionForView(clickable);
            list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
        } else {
            (clickable != null ? clickable : v).performClick();
        }
        pump();
    }

    public void type(String id, String text) throws Exception {
        View v = find(id);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(id + " is not a text field");
        ((EditText) v).setText(text);
        pump();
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
        if (target.equals(idName(v))) return v;
        if (v instanceof TextView && target.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The top activity's window and every window shown above it (dialogs, pop-ups, floating views). */
    private List<View> roots() {
        List<View> decors = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) decors.add(c.get().getWindow().getDecorView());
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top != null) roots.add(top.getWindow().getDecorView());
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && !decors.contains(root) && root.isShown()) roots.add(root);
        }
        return roots;
    }

    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append(top == null ? "app closed" : "activity: " + top.getClass().getSimpleName()).append('\n');
        for (View root : roots()) describe(root, 1, sb);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("last toast: ").append(toast).append('\n');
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
        if (id != null || text != null || v.hasOnClickListeners()) {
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
