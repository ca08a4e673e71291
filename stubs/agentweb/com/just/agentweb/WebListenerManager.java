/* Stand-in for AgentWeb (com.just.agentweb): only what the apps call. */
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/** Attaches listeners to an AgentWeb's WebView. */
public interface WebListenerManager {

    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
