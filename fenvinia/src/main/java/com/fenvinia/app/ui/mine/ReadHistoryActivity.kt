/*
 * Shows the reading history as a paged article list. The base class asks for each page and the
 * view model loads it. Unlike the message center, no item click handler is set.
 */
package com.fenvinia.app.ui.mine

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewActivity
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.mine.viewmodel.MineViewModel

class ReadHistoryActivity : BaseRecyclerViewActivity<MineViewModel>() {

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
    }

    override fun getData(page: Int) {
        viewModel.getReadHistory(page)
    }

    override fun initViews() {
        super.initViews()
        titleView?.setTitleWhite("浏览历史")
        // Called after super.initViews so the base list setup is already in place.
        recyclerViewUtils?.call()
    }

    override fun setContentId(): Int {
        return R.layout.activity_read_history
    }
}
