/* Stand-in for AgentWeb (com.just.agentweb): only what the apps call. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Applies settings to an AgentWeb's WebView. */
public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
