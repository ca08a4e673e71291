/* Stand-in for AgentWeb (com.just.agentweb): only what the apps call. */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** The platform WebChromeClient that also drives AgentWeb's default progress indicator. */
public class WebChromeClient extends android.webkit.WebChromeClient {

    /** Set by AgentWeb when its default indicator is used. */
    ProgressBar mIndicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mIndicator != null) {
            mIndicator.setProgress(newProgress);
            mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
