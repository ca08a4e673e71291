/*
 * Shows a paged list of live comments for one article, using VideoCommentAdapter for the rows and
 * VideoViewModel to load each page. The base fragment calls getData with a page number, which is
 * passed on with detailInfo to getLiveComment. lazyInit restyles the empty and retry state so that
 * its button posts an event on the default EventBus.
 */
package com.fenvinia.app.ui.video

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.bs.base.bean.MessageEvent
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.video.adapter.VideoCommentAdapter
import com.fenvinia.app.ui.video.viewmodel.VideoViewModel

import org.greenrobot.eventbus.EventBus
import com.fenvinia.app.config.EventId

class LiveCommentFragment : BaseRecyclerViewFragment<VideoViewModel>() {
    companion object {
        /**
         * detailInfo is set as a plain property rather than through fragment arguments, so a
         * fragment rebuilt by the system starts with it null.
         */
        fun newInstance(detailInfo: ArticleInfo?): LiveCommentFragment {
            val liveCommentFragment = LiveCommentFragment()
            liveCommentFragment.detailInfo = detailInfo
            return liveCommentFragment
        }
    }

    var detailInfo: ArticleInfo? = null

    override fun initAdapter() {
        mAdapter = VideoCommentAdapter()
    }

    override fun getData(page: Int) {
        // The page number and a possibly null detailInfo are passed on unchanged.
        viewModel.getLiveComment(detailInfo, page)
    }

    override fun lazyInit(view: View?, savedInstanceState: Bundle?) {
        super.lazyInit(view, savedInstanceState)
        recyclerViewUtils?.call()
        // Sets the text and image shown when the loaded list has no comments.
        recyclerViewUtils?.setEmptyRes("还没有人发表评论", R.drawable.ic_empty_common)
        loadLayout?.tvRetry?.setTextColor(Color.parseColor("#2197F1"))
        loadLayout?.tvRetry?.text = "我想说两句"
        // The retry button opens the comment input instead of reloading
        loadLayout?.tvRetry?.setOnClickListener {
            EventBus.getDefault().post(MessageEvent(EventId.showVideoComment))
        }
    }

    override fun setContentId(): Int = R.layout.fragment_video_comment
}
