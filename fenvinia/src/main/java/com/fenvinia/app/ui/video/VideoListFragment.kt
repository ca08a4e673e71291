/*
 * Shows one channel's video articles as a list of large cards and drives Jzvd playback as the user
 * scrolls. Pages come from the view model using the channel id, so channelInfo must be set through
 * newInstance before getData runs. A like tap stores the tapped item in curArticleInfo, and the
 * like result later updates that same item and redraws the list. When scrolling stops,
 * AutoPlayUtils starts a player in the visible range. Movement or a row leaving the window
 * releases playback, except when the player is fullscreen.
 */
package com.fenvinia.app.ui.video

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.video.viewmodel.VideoViewModel
import com.fenvinia.app.util.AutoPlayUtils
import com.fenvinia.app.util.BDEventUtil
import org.json.JSONObject

/**
 * 视频-二级页面列表
 */
class VideoListFragment : BaseRecyclerViewFragment<VideoViewModel>() {

    companion object {
        fun newInstance(channelInfo: ChannelInfo): VideoListFragment {
            val videoListFragment = VideoListFragment()
            videoListFragment.channelInfo = channelInfo
            return videoListFragment
        }
    }

    var channelInfo: ChannelInfo? = null
    /**
     * Holds the item whose like request is pending. A second tap before the first result arrives
     * replaces it, so that result marks the newer item.
     */
    var curArticleInfo: ArticleInfo? = null

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
        (mAdapter as ArticleAdapter).isBig = true
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val info = mAdapter?.getItem(position) as ArticleInfo
            when(view.id) {
                R.id.tv_zan -> {
                    // Only items that are not yet liked send a request, so tapping an already
                    // liked item does nothing.
                    if (!info.isLiked) {
                        curArticleInfo = info
                        viewModel.likedArticle(info.id, info.artId)
                    }
                }
            }
        }

        // The result applies to curArticleInfo, the item last liked.
        // Observed for the view's life: each pager adapter the tab fragment sets makes this view
        // again, and one like must count once.
        viewModel.likedLiveData.observe(viewLifecycleOwner) {
            curArticleInfo?.apply {
                isLiked = true
                // The count is kept as a string, so "12" is parsed, incremented and stored as
                // "13".
                clickNum = clickNum?.toInt()?.plus(1).toString()
            }
            // The changed item's position is not kept, so the whole list is redrawn.
            mAdapter?.notifyDataSetChanged()
        }

        (mAdapter as ArticleAdapter).moreClickListener.add { articleInfo ->
            val json = JSONObject()
            // The id and title of the tapped article form the payload of the detail-click event.
            json.put("id", articleInfo.id)
            json.put("title", articleInfo.title)
            BDEventUtil.appEvent("click_video_detail", json)
        }
    }

    override fun setContentId(): Int {
        return R.layout.fragment_video_list
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        recyclerViewUtils?.call()
        // Relies on super.initViews having created recyclerViewUtils; the !! throws otherwise.
        val linearLayoutManager = recyclerViewUtils!!.linearLayoutManager
        rvContent?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvd = view.findViewById<Jzvd?>(com.fendarel.severalmedia.R.id.videoplayer)
                // Only acts when the detached row has a player with a data source and some player
                // is current.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null) {
                    // Matches rows by URL, so only the row playing the current video releases
                    // playback.
                    if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)) {
                        // Fullscreen playback has left the row, so it keeps running after the row
                        // scrolls away.
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos()
                        }
                    }
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {  }
        })

        rvContent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                for (i in 0 until mAdapter!!.itemCount - 1) {
                    if (mAdapter?.getItem(i) != null) {
                        var articleInfo: ArticleInfo = mAdapter?.getItem(i) as ArticleInfo
                        articleInfo.itemType
                    }
                }
                // Horizontal-only or zero movement skips the release; the visible position range
                // and 0.2f decide which videos stop.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(
                        linearLayoutManager.findFirstVisibleItemPosition(),
                        linearLayoutManager.findLastVisibleItemPosition(),
                        0.2f
                    )
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Autoplay waits for the list to settle so a fling does not start and stop players
                // along the way.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 自动播放
                    AutoPlayUtils.onScrollPlayVideo(
                        recyclerView,
                        com.fendarel.severalmedia.R.id.videoplayer,
                        linearLayoutManager.findFirstVisibleItemPosition(),
                        linearLayoutManager.findLastVisibleItemPosition()
                    )
                }
            }

            private fun isShowAll(view: View): Boolean {
                val rect = Rect()
                val visible: Boolean = view.getGlobalVisibleRect(rect)
                return if (visible) rect.bottom - rect.top >= view.height else false
            }
        })
    }

    override fun getData(page: Int) {
        // Stops any player before a page load, so nothing keeps playing while the list is
        // refreshed or extended.
        Jzvd.releaseAllVideos()
        viewModel.getVideoChannelArticleList(
            page,
            channelInfo?.id
        )
    }

}
