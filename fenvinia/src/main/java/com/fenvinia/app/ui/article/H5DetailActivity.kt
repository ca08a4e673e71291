/*
 * Shows an article as a web page. initViews configures the WebView, observes the view model's
 * detail and failure results, shows the loading state and then requests the article by id and
 * artId. An article that is online and has an h5Url sets the title, adds the share button and
 * loads the page. Any other article, or a failed load, shows the empty state instead. The back key
 * walks the page's history first, and the WebView is destroyed with the activity.
 */
package com.fenvinia.app.ui.article

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import com.bs.base.utils.SPUtil
import com.bs.base.widget.LoadDataLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.SPKeys
import com.fenvinia.app.ui.article.model.ShareModel
import com.fenvinia.app.ui.article.viewmodel.ArticleDetailViewModel
import com.fenvinia.app.ui.article.weight.showShareDialog
import com.fenvinia.app.util.BUtil
import com.fenvinia.app.util.MyWebViewClient

/**
 * H5 稿件：route /ui/article/h5ArticleDetail (id, artId), opened for artType "h5". Reads the
 * article as the detail screen does and shows its h5Url page; the title bar shares it.
 */
class H5DetailActivity : BaseActivity<ArticleDetailViewModel>() {

    /**
     * Passed with artId to getArticleInfo; either may be null.
     */
    @JvmField
    var id: String? = null

    @JvmField
    var artId: String? = null

    override fun setContentId(): Int {
        return R.layout.activity_h5_detail
    }

    override fun initViews() {
        titleView?.setTitleWhite()
        // The WebView gets its client, bridge and settings before the request is made, so the page
        // always loads with them in place.
        initWebView()
        val load = findViewById<LoadDataLayout>(R.id.load_view)
        viewModel.detailLiveData.observe(this) {
            // Like the detail screen, only an article online (artStatus 9) is shown.
            val h5Url = it.h5Url
            // An article with artStatus 9 but a null or empty h5Url also ends here, so the WebView
            // is never given an empty address.
            if (it.artStatus != 9 || h5Url.isNullOrEmpty()) {
                load.showEmpty(getString(R.string.article_fail))
                return@observe
            }
            load.showContent()
            titleView?.setTitleWhite(it.title)
            titleView?.setRightImg(R.drawable.ic_detail_share) {
                // When the article has no shareUrl, the page's own h5Url is shared in its place.
                val shareModel = ShareModel(it.artId, it.shareUrl ?: h5Url, it.title, it.shareImageUrl, null, it.appImageOne)
                showShareDialog(shareModel, this)
            }
            findViewById<WebView>(R.id.webView).loadUrl(h5Url)
        }
        viewModel.articleFailLiveData.observe(this) {
            load.showEmpty(getString(R.string.article_fail))
        }
        // The loading state stays until one of the two observers above replaces it with content or
        // the empty state.
        load.showLoading()
        viewModel.getArticleInfo(id, artId)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webView = findViewById<WebView>(R.id.webView)
        webView.webViewClient = MyWebViewClient()
        // Scripts on the page reach this callback object under the name articleJs.
        webView.addJavascriptInterface(BUtil.ArticleJsCallBack(), "articleJs")
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // The user's article text size (1.0 = 100%).
        settings.textZoom = (SPUtil.getFloat(SPKeys.all_text_size, 1.0f) * 100).toInt()
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar is hidden once loading reaches 100 and shows again when a new page
                // starts.
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        // Back first steps through the pages opened inside the WebView, and leaves the screen only
        // when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        findViewById<WebView>(R.id.webView)?.destroy()
        super.onDestroy()
    }
}
