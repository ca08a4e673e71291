/*
 * Stand-in for what a page shows of the scripts the app runs in it: the host lays out no HTML, so this
 * Robolectric shadow of WebView keeps each script the app hands a page (evaluateJavascript), and the host
 * shows them, as a person would see the page answer.
 */
package host;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {
    /** The scripts the app ran in its pages since the host booted, the latest last. */
    static final List<String> scripts = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        scripts.add(script);
    }
}
