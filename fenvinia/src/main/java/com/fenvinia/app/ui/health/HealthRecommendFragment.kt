/*
 * Shows recommended articles as a paged list of large-format ArticleAdapter items.
 */
package com.fenvinia.app.ui.health

import android.os.Bundle
import android.view.View
import cn.jzvd.Jzvd
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.health.viewmodel.HealthViewModel

class HealthRecommendFragment : BaseRecyclerViewFragment<HealthViewModel>(){

    var id: String = "100009"
    override fun initAdapter() {
        mAdapter = ArticleAdapter()
        (mAdapter as ArticleAdapter).isBig = true
    }

    override fun getData(pageNum: Int) {
        // Releases every Jzvd player before each page request, so a video playing in the list
        // stops when the list refreshes or loads more.
        Jzvd.releaseAllVideos()
        viewModel.getRecommendList(pageNum)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        recyclerViewUtils?.call()
    }

    override fun setContentId(): Int = R.layout.fragment_health_recommend
}
