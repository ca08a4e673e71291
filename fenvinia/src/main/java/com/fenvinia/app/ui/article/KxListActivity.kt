/*
 * Shows the paged article list for the fixed channel id "9999" under a fixed title. The base class
 * drives paging through getData.
 */
package com.fenvinia.app.ui.article

import cn.jzvd.Jzvd

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewActivity
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.viewmodel.ArticleViewModel

class KxListActivity : BaseRecyclerViewActivity<ArticleViewModel>() {
    override fun setContentId(): Int {
        return R.layout.activity_kx_list
    }

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
    }

    override fun getData(page: Int) {
        // Every page uses the same id; only the page number changes between requests.
        viewModel.getArticleList(page, "9999")
    }

    override fun initViews() {
        super.initViews()
        titleView?.setTitleWhite("快讯")
        recyclerViewUtils?.call()
    }

    override fun onPause() {
        super.onPause()
        // Releases all Jzvd players on pause so no video keeps playing off screen.
        Jzvd.releaseAllVideos()
    }

}
