/*
 * Shows one article: it fetches the detail by id and artId, renders the HTML body in a WebView
 * with title, source, time and description, and pages comments into the list below through the
 * base recycler-view helpers. The detail observer is the hub. Most click handlers read
 * viewModel.detailLiveData.value to check whether liking or commenting is open and to build share,
 * comment and radio inputs, so before the detail arrives they see null. Comment loading is started
 * through recyclerViewUtils.call() only when the detail comes back with artStatus 9. The WebView
 * also handles full-screen video, long-pressed images and back navigation through its own history.
 */
package com.fenvinia.app.ui.article

import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bs.base.utils.SPUtil
import com.bs.base.widget.LoadDataLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewActivity
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.adapter.CommentAdapter
import com.fenvinia.app.ui.article.model.CommentInfo
import com.fenvinia.app.ui.article.model.ShareModel
import com.fenvinia.app.ui.article.viewmodel.ArticleDetailViewModel
import com.fenvinia.app.ui.article.weight.CommentEditDialog
import com.fenvinia.app.ui.article.weight.showShareDialog
import com.fenvinia.app.util.ArticleRadioUtil
import com.fenvinia.app.util.ArticleUtil
import com.fenvinia.app.util.BDEventUtil
import com.fenvinia.app.util.BUtil
import com.fenvinia.app.util.MyWebViewClient

import org.json.JSONObject

/**
 * id and artId are assigned from intent extras by the generated injector and are passed unchanged,
 * possibly null, to every view-model request.
 */
class ArticleDetailActivity : BaseRecyclerViewActivity<ArticleDetailViewModel>() {

    @JvmField
    var id: String? = null

    @JvmField
    var artId: String? = null

    override fun setContentId(): Int = R.layout.activity_article_detail

    override fun initAdapter() {
        mAdapter = CommentAdapter()
        // Stores the tapped row in curPos before any request, because the like observer below
        // updates whichever row curPos points at; already-liked comments send nothing.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data: CommentInfo = mAdapter?.getItem(position) as CommentInfo
            (mAdapter as CommentAdapter).curPos = position
            if (view.id == R.id.tv_liked) {
                if (!data.isLiked) {
                    viewModel.hotCommentLiked(data.id, true)
                }
            }
        }

        // Marks the row at curPos as liked and bumps its count as a number, so zanNum "4" becomes
        // "5", then redraws the whole list.
        viewModel.commentListLikeLiveData.observe(this) {
            val entity = mAdapter?.getItem((mAdapter as CommentAdapter).curPos) as CommentInfo
            entity.isLiked = true
            entity.zanNum = (entity.zanNum?.toInt()?.plus(1)).toString()
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun getData(page: Int) {
        // Each page holds 10 comments; "2" is a fixed type argument for the comment request.
        viewModel.commentList(id, artId, "2", page, 10)
    }

    override fun initViews() {
        super.initViews()
        // The empty state shows the comment-specific image with no text, and pull-to-refresh is
        // turned off.
        recyclerViewUtils?.setShowEmpty(true)
        recyclerViewUtils?.setEmptyRes("", R.drawable.ic_empty_detail_comment)
        recyclerViewUtils?.closeRefresh()

        titleView?.setTitleWhite()
        val drawable = titleView?.right_res
        drawable?.setImageResource(R.drawable.ic_detail_voice)
        // The voice button does nothing until the detail has loaded; the first tap builds
        // ArticleRadioUtil from that detail and later taps reuse it.
        titleView?.right_res?.setOnClickListener {
            if (viewModel.detailLiveData.value != null) {
                if (radioUtil == null) {
                    radioUtil = ArticleRadioUtil(viewModel.detailLiveData.value!!)
                }
                radioUtil?.startRadio()
            }
        }
        initDetail()
        initComment()
        initShare()
        initWebView()
        initClick()
    }

    var radioUtil: ArticleRadioUtil? = null

    private fun initDetail() {
        // The request is sent before the observer is attached; the observer still receives the
        // latest value once the activity is started.
        viewModel.getArticleInfo(id, artId)
        viewModel.detailLiveData.observe(this) {
            findViewById<LoadDataLayout>(R.id.load_detail)?.showContent()
            val jsonObject = JSONObject()
            jsonObject.put("id", it.id)
            jsonObject.put("title", it.title)
            BDEventUtil.appEvent("show_newsdetail",  jsonObject)

            // Only artStatus 9 counts as viewable: it starts the comment list, and any other
            // status shows the failure text and skips all rendering below.
            if (it.artStatus == 9) {
                recyclerViewUtils?.call()
            } else {
                findViewById<LoadDataLayout>(R.id.load_detail).showEmpty(getString(R.string.article_fail))
                return@observe
            }

            val data = BUtil.getHtmlData(it.content)
            // The body is an HTML string wrapped by BUtil.getHtmlData and loaded with no base URL.
            findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, data, "text/html", "utf-8", null)

            findViewById<TextView>(R.id.tv_title).text = it.title
            // Shows a grey "来源：" prefix followed by the source name in the default colour.
            findViewById<TextView>(R.id.tv_sourceName).text = HtmlCompat.fromHtml("<font color=\"#CCCCCC\">来源：</font><font >${it.sourceName}</font>",HtmlCompat.FROM_HTML_MODE_COMPACT)
            findViewById<TextView>(R.id.tv_time).text = it.publishTime
            // Collection state is selected only when isEnshrine is exactly "1".
            findViewById<ImageView>(R.id.iv_collection).isSelected = "1" == it.isEnshrine
            if (it.description.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_des).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_des).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_des).text = it.description
            }
            if (!it.isCommentOpen) {
                findViewById<TextView>(R.id.tv_comment).text = getString(R.string.cannot_comment)
            }

            // The voice button is shown only when the article has a radioUrl.
            titleView?.right_res?.visibility = if (it.radioUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The view count appears only for readShowType 1; every other value hides it.
            if (it.readShowType == 1) {
                findViewById<TextView>(R.id.tv_num).text = "浏览量 ${it.virtualReadNum}"
                findViewById<TextView>(R.id.tv_num).visibility = View.VISIBLE
            }else{
                findViewById<TextView>(R.id.tv_num).visibility = View.GONE
            }
        }
        // Shows the loading state until the detail or failure observer replaces it.
        findViewById<LoadDataLayout>(R.id.load_detail).showLoading()
        viewModel.articleFailLiveData.observe(this) {
            findViewById<LoadDataLayout>(R.id.load_detail).showEmpty(getString(R.string.article_fail))
        }
    }

    private fun initClick() {
        findViewById<ImageView>(R.id.iv_liked).setOnClickListener {
            // Login is checked first. If the detail has not loaded yet, entity is null and the
            // like is allowed through without the isZanOpen check.
            if (!checkLogin(true)) {
                return@setOnClickListener
            }
            val entity = viewModel.detailLiveData.value
            if (entity != null && !entity.isZanOpen) {
                toastError(getString(R.string.cannot_like))
                return@setOnClickListener
            }
            // A like is sent only once. The icon is selected right away rather than after the
            // server responds, so a second tap does nothing.
            if (!it.isSelected) {
                viewModel.likedArticle(id, artId)
                findViewById<ImageView>(R.id.iv_liked).isSelected = true
            }
        }
        findViewById<ImageView>(R.id.iv_collection).setOnClickListener {
            if (!checkLogin(true)) {
                return@setOnClickListener
            }
            // The icon's current selection decides between collect and uncollect;
            // collectionLiveData then sets the final state.
            if (findViewById<ImageView>(R.id.iv_collection).isSelected) {
                viewModel.articleUnCollection(id, artId)
            } else {
                viewModel.articleCollection(id, artId, viewModel.detailLiveData.value?.artType)
            }
        }
        viewModel.collectionLiveData.observe(this) {
            findViewById<ImageView>(R.id.iv_collection).isSelected = it
        }

        findViewById<ImageView>(R.id.iv_top).setOnClickListener {
            findViewById<NestedScrollView>(R.id.slv).smoothScrollTo(0, 0)
        }
    }

    /**
     * 评论相关
     */
    var commentEditDialog: CommentEditDialog? = null
    /**
     * A successful comment shows a toast and closes the edit dialog.
     */
    private fun initComment() {
        viewModel.commentLiveData.observe(this) {
            toastSuccess(getString(R.string.success_comment))
            commentEditDialog?.dismiss()
        }
        findViewById<TextView>(R.id.tv_comment).setOnClickListener {
            val data = viewModel.detailLiveData.value
            // Unlike the like button, the open check comes before the login check here, so a
            // closed article shows its message even to logged-out users.
            if (data != null && !data.isCommentOpen) {
                toastError(getString(R.string.cannot_comment))
                return@setOnClickListener
            }
            if (!checkLogin(true)) {
                return@setOnClickListener
            }
            // The dialog is created once. Its listener reads the detail at send time, so the
            // comment uses whatever detail is current when it is submitted.
            if (commentEditDialog == null) {
                commentEditDialog = CommentEditDialog(this).apply {
                    setListener { text ->
                        viewModel.commentArticle(viewModel.detailLiveData.value?.artId, viewModel.detailLiveData.value?.title, text, viewModel.detailLiveData.value?.id)
                    }
                }
            }
            commentEditDialog?.show()
        }
    }

    /**
     * 分享
     */
    private fun initShare() {
        findViewById<ImageView>(R.id.iv_share)?.setOnClickListener {
            val entity3 = viewModel.detailLiveData.value
            // The share model is built even when the detail is null, in which case every field
            // passed to it is null.
            val shareModel = ShareModel(entity3?.artId, entity3?.shareUrl, entity3?.title, entity3?.shareImageUrl, null, entity3?.appImageOne)
            showShareDialog(shareModel, this)
        }
    }

    private fun initAboutPush() {
        val mAdapter = ArticleAdapter()
        findViewById<RecyclerView>(R.id.rv_about_push).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rv_about_push).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.getItem(position)
            ArticleUtil.articleOpen(data?.artType, data?.id, data?.artId)
        }
        viewModel.relatedArticleLiveData.observe(this) {
            mAdapter.setList(it)
        }
    }

    /**
     * webView相关
     */
    private fun initWebView() {
        findViewById<WebView>(R.id.webView).webViewClient = MyWebViewClient()
        // Page scripts can call BUtil.ArticleJsCallBack under the name "articleJs"; this needs
        // JavaScript, which is enabled just below.
        findViewById<WebView>(R.id.webView).addJavascriptInterface(BUtil.ArticleJsCallBack(), "articleJs")
        val webSetting = findViewById<WebView>(R.id.webView).settings
        webSetting.javaScriptEnabled = true// 能否执行JavaScript， 默认False
        // Text zoom follows the stored font scale as a percentage, so a stored 1.2 gives 120.
        webSetting.textZoom = (SPUtil.getFloat("sp_all_text_size", 1.0f) * 100).toInt()
        webSetting.domStorageEnabled = true
        webSetting.setAppCacheEnabled(true)
        webSetting.setSupportMultipleWindows(true)
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        //全屏播放视频相关
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            private var customView: View? = null
            private var customViewCallback: CustomViewCallback? = null
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            // Shows the page's full-screen view, such as a playing video, in fl_content and lets
            // the sensor rotate the screen; any earlier custom view is torn down first so only one
            // is attached.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                //如果已有视图，则先隐藏它
                if (customView != null) {
                    onHideCustomView()
                }
                customView = view
                customViewCallback = callback
                findViewById<FrameLayout>(R.id.fl_content).addView(customView)
                findViewById<FrameLayout>(R.id.fl_content).visibility = View.VISIBLE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }

            // Reverses onShowCustomView: it detaches the view, tells the WebView through the saved
            // callback that it was hidden, and locks back to portrait. With no custom view it does
            // nothing.
            override fun onHideCustomView() {
                if (customView == null) {
                    return
                }
                findViewById<FrameLayout>(R.id.fl_content).removeView(customView)
                findViewById<FrameLayout>(R.id.fl_content).visibility = View.GONE
                customView = null
                if(customViewCallback != null){
                    customViewCallback?.onCustomViewHidden()
                    customViewCallback = null
                }
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        // 长按图片弹出图片对话框
        findViewById<WebView>(R.id.webView).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                val result = findViewById<WebView>(R.id.webView).hitTestResult
                val type = result.type
                // Only image hits open the dialog, using the image address in extra. Returning
                // false leaves the long press unconsumed.
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    result.extra?.also {
                        BUtil.showH5ImageDialog(this@ArticleDetailActivity, it)
                    }
                }
                return false
            }
        })
    }

    override fun onBackPressed() {
        // Back first walks the WebView's own history and closes the activity only when there is
        // nothing left to go back to.
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            finish()
        }
    }
}
