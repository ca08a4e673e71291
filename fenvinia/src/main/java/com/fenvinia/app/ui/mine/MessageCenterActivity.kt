/*
 * Lists paged message entries as articles and opens the tapped one through ArticleUtil. The base
 * class drives paging by calling getData, and the view model fetches each page.
 */
package com.fenvinia.app.ui.mine

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewActivity
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.mine.viewmodel.MineViewModel
import com.fenvinia.app.util.ArticleUtil

class MessageCenterActivity : BaseRecyclerViewActivity<MineViewModel>() {

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            (mAdapter?.getItem(position) as ArticleInfo).let {
                ArticleUtil.articleOpen(it.artType, it.artChannelId, it.artId)
            }
        }
    }

    override fun getData(page: Int) {
        viewModel.getMessageList(page)
    }

    override fun initViews() {
        super.initViews()
        titleView?.setTitleWhite("消息中心")
        // Runs after the base setup in super.initViews, so the adapter and list helper exist.
        recyclerViewUtils?.call()
    }

    override fun setContentId(): Int {
        return R.layout.activity_message_center
    }
}
