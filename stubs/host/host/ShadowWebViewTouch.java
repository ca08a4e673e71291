/*
 * Stand-in for the web engine's handling of touches: a WebView hands them and its long clicks to its engine, which
 * Robolectric's WebView does not have (it drops them). On a phone the engine takes the page's touches, and a finger
 * resting on the page past the long-press timeout long-clicks the WebView's own view (its View.performLongClick: the
 * app's listener then asks getHitTestResult() what is under the finger). This Robolectric shadow does so.
 */
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(WebView.class)
public class ShadowWebViewTouch extends ShadowWebView {
    @RealObject
    private WebView web;

    private final Runnable longPress = () -> web.performLongClick();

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
