/*
 * Shows the live preview list, loaded in one unpaged request through
 * VideoViewModel.getPreviewList, under a white title bar.
 */
package com.fenvinia.app.ui.video

import cn.jzvd.Jzvd
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewActivity
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.video.viewmodel.VideoViewModel

class LivePreviewActivity : BaseRecyclerViewActivity<VideoViewModel>() {

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
    }

    override fun setIsPaging(): Boolean {
        return false
    }

    override fun getData(page: Int) {
        viewModel.getPreviewList(page)
    }

    override fun initViews() {
        super.initViews()
        titleView?.setTitleWhite("直播预告")
        recyclerViewUtils?.call()
    }

    override fun onPause() {
        super.onPause()
        // Stops every video player when the screen pauses, so no video plays on while it is in the
        // background.
        Jzvd.releaseAllVideos()
    }

    override fun setContentId(): Int {
        return R.layout.activity_live_preview
    }
}
