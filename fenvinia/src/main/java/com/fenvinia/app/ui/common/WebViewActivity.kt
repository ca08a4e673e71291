package com.fenvinia.app.ui.common

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.bs.base.bean.MessageEvent
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.getToken
import com.fenvinia.app.config.isServerPage
import com.fenvinia.app.config.getUserId as savedUserId
import com.fenvinia.app.config.getUserInfo as savedUserInfo
import com.fenvinia.app.ui.article.model.ShareModel
import com.fenvinia.app.ui.article.weight.showShareDialog
import com.fenvinia.app.ui.common.viewmodel.WebViewModel
import com.fenvinia.app.ui.health.model.ActivityModel
import com.fenvinia.app.util.MyWebViewClient
import com.fenvinia.app.util.WebJsInterface
import com.fenvinia.app.config.EventId

/**
 * 网页：route /ui/common/web (title, url). Opened from activity list items, which also pass the
 * activity (activityModel) for sharing, and from deep links.
 *
 * AgreementWebActivity and EPaperActivity extend it with their own layouts; a layout needs the ids
 * webView and, if it has them, progressBar and titleView. Pages reach the app through
 * WebJsInterface, registered as "android".
 */
open class WebViewActivity : BaseActivity<WebViewModel>(), WebJsInterface.WebInterface {

    /**
     * JvmField lets the injector assign these directly. A null title shows the page's own title.
     */
    @JvmField
    var title: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var activityModel: ActivityModel? = null

    lateinit var webView: WebView

    override fun setContentId(): Int {
        return R.layout.activity_web_view
    }

    override fun initViews() {
        titleView?.setTitleWhite(title)
        if (activityModel != null) {
            titleView?.setRightImg(R.drawable.ic_detail_share) { share(null) }
        }
        webView = findViewById(R.id.webView)
        initWebView()
        val address = url
        if (address.isNullOrEmpty()) {
            toastError("链接为空")
        } else {
            webView.loadUrl(address)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        webView.webViewClient = MyWebViewClient()
        webView.addJavascriptInterface(WebJsInterface(this), "android")
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        val progressBar = findViewById<ProgressBar?>(R.id.progressBar)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar?.progress = newProgress
                progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                if (title.isNullOrEmpty()) {
                    titleView?.setTitleWhite(pageTitle)
                }
            }
        }
    }

    /**
     * Shares what the page gives (the fields of ShareModel as JSON), filled up from the activity
     * and then from the page shown. A poster shares the activity's poster image.
     */
    private fun share(data: String?) {
        val given = if (data.isNullOrEmpty()) null else try {
            JSON.parseObject(data, ShareModel::class.java)
        } catch (e: JSONException) {
            null
        }
        val model = given ?: ShareModel()
        if (model.shareUrl.isNullOrEmpty()) model.shareUrl = activityModel?.activityUrl ?: webView.url ?: url
        if (model.shareTitle.isNullOrEmpty()) model.shareTitle = activityModel?.title ?: title ?: webView.title
        if (model.shareThumb.isNullOrEmpty()) model.shareThumb = activityModel?.thumb
        if (model.cover.isNullOrEmpty()) model.cover = activityModel?.posterUrl
        model.isWebViewShare = true
        showShareDialog(model, this)
    }

    /**
     * The stored login as JSON: token, userId and the user's profile; {} when logged out or when
     * the page is not the app's own server's.
     */
    private fun userJson(): String {
        val json = JSONObject()
        val token = getToken()
        if (token.isNotEmpty() && isServerPage(webView.url)) {
            json["token"] = token
            json["userId"] = savedUserId()
            json["userInfo"] = savedUserInfo()
        }
        return json.toJSONString()
    }

    /**
     * Answers the page by calling the function it named. Anything but a plain function name is
     * ignored, so no script text from the page is run.
     */
    private fun callJs(callback: String, json: String) {
        if (!callback.matches(Regex("[A-Za-z_$][\\w$.]*"))) {
            return
        }
        webView.evaluateJavascript("$callback($json)", null)
    }

    // WebJsInterface calls arrive on the page's bridge thread; the work is done on the UI thread.

    /**
     * The user's login for the page; logged out, the login screen opens instead.
     */
    override fun getUserInfo(data: String) = runOnUiThread {
        if (checkLogin(true)) {
            callJs(data, userJson())
        }
    }

    override fun doUserLogin(data: String) = runOnUiThread {
        checkLogin(true)
    }

    override fun doShare(data: String) = runOnUiThread {
        share(data)
    }

    /**
     * The user's login if there is one, {} otherwise; never asks to log in.
     */
    override fun getUserInfoUnLogin(data: String) = runOnUiThread {
        callJs(data, userJson())
    }

    /**
     * After a login (event 100) or logout (101) the page loads again, so it sees the new state.
     */
    override fun onEventMainThread(message: MessageEvent) {
        super.onEventMainThread(message)
        if ((message.msgType == EventId.loginSuccess || message.msgType == EventId.loginOut) && ::webView.isInitialized) {
            runOnUiThread { webView.reload() }
        }
    }

    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            webView.destroy()
        }
        super.onDestroy()
    }
}
