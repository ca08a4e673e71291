package com.fendarel.severalmedia;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import host.Host;

/** Job tests that log the seeded user in through the app's own login screen, and look into lists and WebViews. */
public abstract class LoggedInTest extends AppTest {

    protected Host login() throws Exception {
        startAgreed();
        host.waitMs(6500);
        host.tap("mine");
        host.tap("登录/注册");
        host.type("login_account", "13800000000");
        host.type("login_psd", "abc12345");
        host.tap("登录");
        host.waitMs(2000);
        return host;
    }

    /** The WebView of the top screen (AgentWeb puts it first in its container). */
    protected WebView webView() {
        return (WebView) ((ViewGroup) ((ViewGroup) host.top().findViewById(R.id.lin_web)).getChildAt(0)).getChildAt(0);
    }

    /** The shown view with this text, up to its parent of the given type. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T parentOf(String text, Class<T> type) {
        View v = host.find(text);
        while (!type.isInstance(v)) v = (View) v.getParent();
        return (T) v;
    }
}
