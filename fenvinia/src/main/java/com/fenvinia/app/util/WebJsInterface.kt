/*
 * Bridges JavaScript in a WebView to the host app: each @JavascriptInterface method passes its
 * string payload unchanged to the WebInterface given in the constructor.
 */
package com.fenvinia.app.util

import android.webkit.JavascriptInterface

class WebJsInterface(
    val webInterface: WebInterface
) {

    @JavascriptInterface
    fun getUserInfo(data: String) {
        webInterface.getUserInfo(data)
    }

    @JavascriptInterface
    fun doUserLogin(data: String) {
        webInterface.doUserLogin(data)
    }

    @JavascriptInterface
    fun doShare(data: String) {
        webInterface.doShare(data)
    }

    @JavascriptInterface
    fun getUserInfoUnLogin(data: String) {
        webInterface.getUserInfoUnLogin(data)
    }

    /**
     * Ignores its argument and returns true for every call.
     */
    @JavascriptInterface
    fun isInNewsAPP(data: String): Boolean {
        return true
    }

    /**
     * Implemented by the host. WebView calls these methods on its own background thread, not the
     * main thread.
     */
    interface WebInterface {

        fun getUserInfo(data: String)
        fun doUserLogin(data: String)
        fun doShare(data: String)
        fun getUserInfoUnLogin(data: String)

    }
}
