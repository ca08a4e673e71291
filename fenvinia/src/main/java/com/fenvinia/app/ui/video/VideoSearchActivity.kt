/*
 * Lets the user search videos or live streams by keyword and shows the matches as a paged article
 * list that supports likes. The type field, set from the intent by the route injector, decides
 * which viewmodel query getData runs. search() passes the typed keyword to the adapter and then
 * asks the list helper to reload. Liking an item stores it in curArticleInfo so the likedLiveData
 * observer can update that same item.
 */
package com.fenvinia.app.ui.video

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.bs.base.utils.AppUtil
import com.bs.base.utils.DensityUtil
import com.bs.base.widget.LoadDataLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewActivity
import com.fenvinia.app.config.toText
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.video.adapter.LiveFeatureAdapter
import com.fenvinia.app.ui.video.viewmodel.VideoViewModel
import com.fenvinia.app.util.ArticleUtil

import me.ixrotia.textbanner.TextBanner

class VideoSearchActivity : BaseRecyclerViewActivity<VideoViewModel>() {
    lateinit var textBanner: TextBanner
    lateinit var rlKx: RelativeLayout
    lateinit var tvCount: TextView
    /**
     * Builds the article adapter, shows the load layout as its empty view even when a header is
     * present, and sends likes through the viewmodel.
     */
    override fun initAdapter() {
        mAdapter = ArticleAdapter()
        initHeader()
        mAdapter?.headerWithEmptyEnable = true
        mAdapter?.setEmptyView(loadLayout!!)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val info = mAdapter?.getItem(position) as ArticleInfo
            if (view.id == R.id.tv_zan) {
                // Only items not yet liked send a request; curArticleInfo records which item the
                // response should update.
                if (!info.isLiked) {
                    curArticleInfo = info
                    viewModel.likedArticle(info.id, info.artId)
                }
            }
        }
        viewModel.likedLiveData.observe(this) {
            curArticleInfo?.isLiked = true
            if (curArticleInfo != null) {
                // The count is kept as a string, so it is parsed, incremented and written back;
                // for example "12" becomes "13".
                curArticleInfo?.clickNum = (curArticleInfo?.clickNum?.toInt()?.plus(1)).toString()
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    var curArticleInfo: ArticleInfo? = null
    override fun setContentId(): Int {
        return R.layout.activity_video_search
    }

    /**
     * JvmField exposes a plain field that the generated injector can assign; 1 selects videos, and
     * 2 or any other value selects live streams.
     */
    @JvmField
    var type = 1 //视频 1 直播 2
    override fun getData(page: Int) {
        // Any type other than 1 falls through to the live query; both queries get the page and the
        // current search box text.
        if (type == 1) {
            viewModel.getVideoList(page, findViewById<EditText>(R.id.et_search).toText)
        } else {
            viewModel.getLiveList(page, findViewById<EditText>(R.id.et_search).toText)
        }
    }

    override fun initViews() {
        super.initViews()
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                AppUtil.hideSoftInput(findViewById<EditText>(R.id.et_search), this)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Sizes the empty view to the screen height minus 92dp; with a 2000px screen at 3x density
        // that is 2000 - 276 = 1724px.
        val height = DensityUtil.getScreenHeight(this) - DensityUtil.dp2px(this, 92f)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        loadLayout?.layoutParams = layoutParams
    }

    /**
     * Restores the empty-view height, which the live-preview observer can set to zero, shows the
     * result area and gives the keyword to the adapter before reloading.
     */
    private fun search() {
        val height = DensityUtil.getScreenHeight(this) - DensityUtil.dp2px(this, 92f)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        loadLayout?.layoutParams = layoutParams
        findViewById<LinearLayout>(R.id.ll_result).visibility = View.VISIBLE
        (mAdapter as ArticleAdapter).searchValue = findViewById<EditText>(R.id.et_search).toText
        recyclerViewUtils?.call()
    }

    private fun initTextSW() {
        rvContent?.setItemViewCacheSize(5)
        viewModel.livePreviewLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                rlKx.visibility = View.GONE
            } else {
                // A height of zero collapses the empty view so the live banner takes its place.
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                loadLayout?.layoutParams = layoutParams
                rlKx.visibility = View.VISIBLE
                // Shows the number of live items between two labels, with the number in blue.
                tvCount.text = HtmlCompat.fromHtml("<font >共</font><font color=\"#2197F1\">${it.size}</font><font >场</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
                val adapter = LiveFeatureAdapter(this, it as MutableList<ArticleInfo>)
                adapter.setItemClickListener(object : LiveFeatureAdapter.liveClickListener {
                    override fun onItemClick(it: ArticleInfo) {
                        ArticleUtil.articleClick(it)
                    }
                })
                textBanner.setAdapter(adapter)
                textBanner.startAutoPlay()
                if (it.size > 0) {
                    textBanner.visibility = View.VISIBLE
                } else {
                    textBanner.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The load layout is created in code here rather than looked up in the content layout.
     */
    override fun bindViews() {
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        rvContent = findViewById<RecyclerView>(com.bs.base.R.id.rv_content)
        loadLayout = LoadDataLayout(this)
        loadLayout?.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any video players still running when the screen is destroyed.
        Jzvd.releaseAllVideos()
    }

    fun initHeader() {
    }
}
