/*
 * Lists the articles of one special, identified by specialId, through the base recycler-view
 * activity's paging. initAdapter supplies an ArticleAdapter, getData requests each page from the
 * view model, and name becomes the title. All Jzvd video playback is released when the activity
 * pauses.
 */
package com.fenvinia.app.ui.article

import cn.jzvd.Jzvd

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewActivity
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.viewmodel.SpecialViewModel

class SpecialChildActivity : BaseRecyclerViewActivity<SpecialViewModel>() {

    @JvmField
    var specialId: String? = null
    @JvmField
    var name: String? = null


    override fun setContentId() = R.layout.activity_special_child

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
    }

    override fun getData(page: Int) {
        // specialId is passed through unchanged, even when it is null.
        viewModel.getArticleList(specialId, page)
    }

    override fun initViews() {
        super.initViews()
        recyclerViewUtils?.call()
        titleView?.setTitleWhite(name)
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases every Jzvd player, so videos in the list stop playing once the screen
        // is no longer in the foreground.
        Jzvd.releaseAllVideos()
    }
}
