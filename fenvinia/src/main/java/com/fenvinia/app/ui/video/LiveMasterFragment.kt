/*
 * Lists the results of VideoViewModel.getLiveMaster for the article given by id, artId and
 * detailInfo, shown through LiveMasterAdapter. The type value chooses between a fixed list without
 * refresh or load-more and a normal list set up by recyclerViewUtils.
 */
package com.fenvinia.app.ui.video

import android.os.Bundle
import android.view.View
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.video.adapter.LiveMasterAdapter
import com.fenvinia.app.ui.video.viewmodel.VideoViewModel

class LiveMasterFragment : BaseRecyclerViewFragment<VideoViewModel>() {

    var type = 1
    var id: String? = null
    var artId: String? = null
    var detailInfo: ArticleInfo? = null

    companion object {

        /**
         * Sets the fields on the new instance directly; initViews reads type and getData reads the
         * ids and detailInfo.
         */
        fun newInstance(
            type: Int,
            id: String?,
            artId: String?,
            detailInfo: ArticleInfo?
        ): LiveMasterFragment {
            val fragment = LiveMasterFragment()
            fragment.type = type
            fragment.id = id
            fragment.artId = artId
            fragment.detailInfo = detailInfo
            return fragment
        }
    }

    override fun initAdapter() {
        mAdapter = LiveMasterAdapter()
    }

    override fun getData(page: Int) {
        viewModel.getLiveMaster(id, artId, detailInfo, page)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // With type 0, refresh and load-more are off and the loading layout is hidden; any other
        // value calls recyclerViewUtils instead.
        if (type == 0) {
            refreshLayout?.setEnableRefresh(false)
            refreshLayout?.setEnableLoadMore(false)
            loadLayout?.setVisibility(View.GONE)
        } else {
            recyclerViewUtils?.call()
        }
        // The empty view stays off in both modes.
        recyclerViewUtils?.setShowEmpty(false)
    }

    override fun setContentId(): Int {
        return R.layout.fragment_video_des
    }
}
