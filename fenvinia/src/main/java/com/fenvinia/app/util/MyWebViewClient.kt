/*
 * Decides for each link whether the WebView loads it itself or hands it to another app. Both the
 * request-based callback and the older string-based callback route into one handle method.
 */
package com.fenvinia.app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 网页内跳转：http(s) 链接留在 WebView 中打开，其他协议（tel:、mailto:、应用链接）交给系统。
 */
class MyWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handle(view, request.url)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // A null url is left to the WebView (false).
        return handle(view, Uri.parse(url ?: return false))
    }

    private fun handle(view: WebView, uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase()
        // A link with no scheme, and web, about: and data: pages, stay in the WebView; returning
        // false lets it load them itself.
        if (scheme == null || scheme == "http" || scheme == "https" || scheme == "about" || scheme == "data") {
            return false
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app handles this link: it is dropped.
        }
        // True tells the WebView not to load the link, even when no activity took it.
        return true
    }
}
