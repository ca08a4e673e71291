/*
 * Shows paged special articles in large cells: the base fragment passes page numbers to getData,
 * which requests that page of the special list from the view model, and initViews calls the
 * recycler helper, if present, after the base setup.
 */
package com.fenvinia.app.ui.home

import android.os.Bundle
import android.view.View

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.viewmodel.ArticleViewModel

class SpecialListFragment : BaseRecyclerViewFragment<ArticleViewModel>() {

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
        (mAdapter as ArticleAdapter).isBig = true

    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        recyclerViewUtils?.call()
    }

    override fun getData(page: Int) {
        viewModel.getSpecialList(page)
    }

    override fun setContentId(): Int {
        return R.layout.fragment_article_list
    }
}
