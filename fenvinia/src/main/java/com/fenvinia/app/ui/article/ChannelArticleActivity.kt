/*
 * Shows a paged article list for one channel, with the channel id and name taken from the intent.
 * The base class asks for each page through getData, which passes the page number and id to
 * ArticleViewModel. The name becomes the white title.
 */
package com.fenvinia.app.ui.article

import cn.jzvd.Jzvd

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewActivity
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.viewmodel.ArticleViewModel

class ChannelArticleActivity : BaseRecyclerViewActivity<ArticleViewModel>() {
    override fun setContentId(): Int {
        return R.layout.activity_channel_article
    }

    @JvmField
    var id: String? = null

    @JvmField
    var name: String? = null

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
    }

    override fun getData(page: Int) {
        viewModel.getArticleList(page, id)
    }

    override fun initViews() {
        super.initViews()
        titleView?.setTitleWhite(name)
        recyclerViewUtils?.call()
    }

    override fun onPause() {
        super.onPause()
        // Releases all Jzvd players on pause so list videos stop when the screen is left.
        Jzvd.releaseAllVideos()
    }

}
