/*
 * Shows a paged list of live articles with video players, under a header banner of live previews
 * that stays hidden until the view model supplies a non-empty preview list. A tap on a row's like
 * button sends a request through VideoViewModel, and the likedLiveData observer then updates the
 * row saved in curArticleInfo. Scroll and detach listeners manage the Jzvd players: vertical
 * scrolling can release them, and so can the playing row leaving the window. AutoPlayUtils chooses
 * a video to start once scrolling stops.
 */
package com.fenvinia.app.ui.video

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bs.base.utils.DensityUtil
import com.flyco.banner.anim.select.ZoomInEnter
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.video.adapter.LiveBanner
import com.fenvinia.app.ui.video.viewmodel.VideoViewModel
import com.fenvinia.app.util.ArticleUtil
import com.fenvinia.app.util.AutoPlayUtils
import com.fenvinia.app.util.BDEventUtil
import org.json.JSONObject

class LiveListFragment : BaseRecyclerViewFragment<VideoViewModel>() {

    /**
     * Row whose like request was sent last; the likedLiveData observer updates this row because it
     * does not use the emitted value to find one.
     */
    var curArticleInfo: ArticleInfo? = null
    var liveBanner: LiveBanner? = null
    override fun initAdapter() {
        mAdapter = ArticleAdapter()
        (mAdapter as ArticleAdapter).isBig = true
        // The header is added to mAdapter, so it can only be built after the adapter is created
        // above.
        initHeader()

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val info = mAdapter?.getItem(position) as ArticleInfo
            when (view.id) {
                R.id.tv_zan -> {
                    // Only rows marked false send a request; liked rows and rows with a null flag
                    // are ignored.
                    if (info.isLiked == false) {
                        curArticleInfo = info
                        viewModel.likedArticle(info.id, info.artId)
                    }
                }
            }
        }

        viewModel.likedLiveData.observe(viewLifecycleOwner, { //点赞成功
            curArticleInfo?.isLiked = true
            // Bumps the shown count locally, e.g. "12" becomes "13", instead of reloading the
            // list.
            curArticleInfo?.clickNum = (curArticleInfo?.clickNum?.toInt()?.plus(1)).toString()
            mAdapter?.notifyDataSetChanged()
        })

        (mAdapter as ArticleAdapter).moreClickListener.add {
            val json = JSONObject()
            json.put("id", it.id)
            json.put("title", it.title)
            BDEventUtil.appEvent("click_live_detail", json)
        }
    }

    override fun getData(page: Int) {
        // Stops any playing video before a page is requested, so no player keeps running while the
        // list contents change.
        Jzvd.releaseAllVideos()
        viewModel.getLiveList(page)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        recyclerViewUtils?.call()
        val mLinearLayoutManager = recyclerViewUtils!!.getLinearLayoutManager()

        rvContent?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // Releases playback only when the detached row holds the player whose data source
            // contains the URL now playing; a fullscreen player keeps running.
            override fun onChildViewDetachedFromWindow(view: View) {
                val videoPlayer =
                    view.findViewById<Jzvd>(com.fendarel.severalmedia.R.id.videoplayer)
                if (videoPlayer != null && Jzvd.CURRENT_JZVD != null && videoPlayer.jzDataSource != null && videoPlayer.jzDataSource.containsTheUrl(
                        Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()
                    )
                ) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos()
                    }
                }
            }
        })

        rvContent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                for (index in 0 until mAdapter!!.itemCount - 1) {
                    val jzvd =
                        if (mAdapter?.getItem(index) != null) (mAdapter as ArticleAdapter).getItem(
                            index
                        )
                            ?.itemType else -1
                }

                // Only vertical movement releases players, passing the visible item range and a
                // 0.2 ratio to AutoPlayUtils.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(
                        mLinearLayoutManager.findFirstVisibleItemPosition(),
                        mLinearLayoutManager.findLastVisibleItemPosition(),
                        0.2f
                    )
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Waits until scrolling settles, then lets AutoPlayUtils start a video among the
                // visible rows, found by the player view id.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoPlayUtils.onScrollPlayVideo(
                        recyclerView,
                        com.fendarel.severalmedia.R.id.videoplayer,
                        mLinearLayoutManager.findFirstVisibleItemPosition(),
                        mLinearLayoutManager.findLastVisibleItemPosition()
                    )
                }
            }

            private fun isShowAll(view: View): Boolean {
                val rect = Rect()
                val visible = view.getGlobalVisibleRect(rect)
                return visible && rect.bottom - rect.top >= view.height
            }
        })
    }

    fun initHeader() {
        var view = View.inflate(requireContext(), R.layout.header_live_list, null)

        liveBanner = view.findViewById(R.id.liveBanner)
        mAdapter?.addHeaderView(view)

        initBanner()
    }

    private fun initBanner() {
        val layoutParams = liveBanner?.getLayoutParams()
        // Height is 9/16 of the screen width minus 30dp, plus 60dp; e.g. a 1080px screen at 3px
        // per dp gives (1080 − 90) × 9 / 16 + 180, about 736px.
        layoutParams?.height =
            (DensityUtil.getScreenWidth(context!!) - DensityUtil.dp2px(context!!, 30f)) * 9 / 16 + DensityUtil.dp2px(
                context!!,
                60f
            )
        liveBanner?.layoutParams = layoutParams
        liveBanner?.setVisibility(View.GONE)

        liveBanner?.setOnItemClickL {
            // The clicked position indexes the same preview list that was set as the banner
            // source, and that item's type and ids pick the article to open.
            val info = viewModel.livePreviewLiveData.value?.get(it)
            ArticleUtil.articleOpen(info?.artType, info?.id, info?.artId)
        }

        viewModel.livePreviewLiveData.observe(viewLifecycleOwner) {
            // Null or empty hides the banner; otherwise the source is set again and scrolling
            // restarted on each emission.
            if (it.isNullOrEmpty()) {
                liveBanner?.setVisibility(View.GONE)
            } else {
                liveBanner?.setVisibility(View.VISIBLE)
                liveBanner!!.setSelectAnimClass(ZoomInEnter::class.java)?.setSource(it)
                    ?.setDelay(3.toLong())
                    ?.setPeriod(3.toLong())
                liveBanner?.startScroll()
            }
        }
    }

    override fun setContentId(): Int {
        return R.layout.fragment_live_list
    }
}
