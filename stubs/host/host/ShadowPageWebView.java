/*
 * Stand-in for a WebView's web engine, which Robolectric's WebView does not have. The host lays out no HTML:
 * - this Robolectric shadow keeps each script the app hands a page (evaluateJavascript), and the host shows them,
 *   as a person would see the page answer;
 * - a WebView hands its touches and long clicks to its engine: on a phone the engine takes the page's touches, and a
 *   finger resting on the page past the long-press timeout long-clicks the WebView's own view (its
 *   View.performLongClick: the app's listener then asks getHitTestResult() what is under the finger).
 */
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {
    /** The scripts the app ran in its pages since the host booted, the latest last. */
    static final List<String> scripts = new ArrayList<>();

    @RealObject
    private WebView web;

    private final Runnable longPress = () -> web.performLongClick();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        scripts.add(script);
    }

    @Implementation(methodName = "onTouchEvent")
    protected boolean onPageTouch(MotionEvent event) {
        // a moving finger scrolls the page instead; a lifted one ends the touch
        web.removeCallbacks(longPress);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) web.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
        return true;
    }

    /** The engine long-clicks the WebView's own view. */
    @Implementation(methodName = "performLongClick")
    protected boolean performViewLongClick() {
        return reflector(ViewReflector.class, web).performLongClick();
    }

    @ForType(View.class)
    interface ViewReflector {
        @Direct
        boolean performLongClick();
    }
}
