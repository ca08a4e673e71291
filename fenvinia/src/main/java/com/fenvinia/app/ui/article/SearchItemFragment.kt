/*
 * Lists article search results page by page for the current term and an optional channel id, and
 * opens a tapped article through ArticleUtil. The term arrives through onValueChange, which stores
 * it here for requests and also on the ArticleAdapter. getData reads searchValue and channelId
 * each time it builds a request.
 */
package com.fenvinia.app.ui.article

import android.os.Bundle
import android.view.View

import cn.jzvd.Jzvd

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.viewmodel.SearchViewModel
import com.fenvinia.app.util.ArticleUtil

class SearchItemFragment : BaseRecyclerViewFragment<SearchViewModel>() {

    override fun setContentId(): Int {
        return R.layout.fragment_article_search
    }

    companion object {
        /**
         * channelId is set on the new instance as a plain field; a fragment made with the bare
         * constructor keeps it null, and getData then sends null.
         */
        fun newInstance(channelId: String?): SearchItemFragment {
            val fragment = SearchItemFragment()
            fragment.channelId = channelId
            return fragment
        }
    }

    var searchValue: String = ""
    var channelId: String ?= null

    override fun initAdapter() {
        mAdapter = ArticleAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val info = getItem(position)
                ArticleUtil.articleOpen(info.artType, info.id, info.artId)
            }
        }
    }

    override fun getData(page: Int) {
        // Stops any playing list video before the next page is requested.
        Jzvd.releaseAllVideos()
        viewModel.getArticleList(page, channelId, searchValue)
    }

    override fun lazyInit(view: View?, savedInstanceState: Bundle?) {
        super.lazyInit(view, savedInstanceState)
        recyclerViewUtils?.call()
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        recyclerViewUtils?.setEmptyText("没有搜索到相关数据")
    }

    fun onValueChange(value: String) {
        // Both values are set before recyclerViewUtils.call(), so any request it leads to carries
        // the new term. If recyclerViewUtils is still null, the call is skipped, but the stored
        // term is still there when lazyInit calls it.
        searchValue = value
        (mAdapter as ArticleAdapter).searchValue = value
        recyclerViewUtils?.call()
    }
}
