/*
 * Shows a paged list of collected articles with ArticleAdapter in small mode, loading each page
 * through the view model's getCollectionList with this fragment's type. A tap on an item's like
 * button stores that item and asks the view model to like it. When likedLiveData fires, the stored
 * item is marked liked and the list is redrawn. A tap on share builds a ShareModel from the tapped
 * item and opens the share dialog.
 */
package com.fenvinia.app.ui.mine

import android.os.Bundle
import android.view.View
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewFragment
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.model.ArticleInfo
import com.fenvinia.app.ui.article.model.ShareModel
import com.fenvinia.app.ui.article.weight.showShareDialog
import com.fenvinia.app.ui.video.viewmodel.VideoViewModel

/**
 *     desc   : 收藏列表
 */
class CollectionFragment : BaseRecyclerViewFragment<VideoViewModel>() {

    /**
     * Stays "1" when the fragment is created without newInstance, and is passed unchanged to
     * getCollectionList.
     */
    var type = "1"
    var curArticleInfo: ArticleInfo? = null
    /**
     * Kept apart from curArticleInfo because every later tap, such as share, overwrites
     * curArticleInfo before the like response arrives, while the observer must update the item
     * that was actually liked.
     */
    private var likedArticleInfo: ArticleInfo? = null

    companion object {
        fun newInstance(type: String): CollectionFragment {
            var fragment = CollectionFragment()
            fragment.type = type
            return fragment
        }
    }

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
        (mAdapter as ArticleAdapter).isBig = false

        // curArticleInfo is set for every child click before the when runs, so showShare reads the
        // item that was just tapped.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            curArticleInfo = mAdapter?.getItem(position) as ArticleInfo
            when (view.id) {
                // A like is sent only when the item is not already liked.
                R.id.tv_zan -> if (curArticleInfo?.isLiked == false) {
                    likedArticleInfo = curArticleInfo
                    viewModel.likedArticle(curArticleInfo?.id, curArticleInfo?.artId)
                }
                R.id.tv_share -> showShare()
            }
        }
        // Updates likedArticleInfo, the item last liked, and raises its click count by one, e.g.
        // "12" becomes "13".
        viewModel.likedLiveData.observe(viewLifecycleOwner) {
            likedArticleInfo?.isLiked = true
            likedArticleInfo?.clickNum = (likedArticleInfo?.clickNum?.toInt()?.plus(1)).toString()
            // The whole list is redrawn because the liked item's position is not kept.
            mAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * type is the collection kind from newInstance, "1" or "2".
     */
    override fun getData(page: Int) {
        viewModel.getCollectionList(page, type)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        recyclerViewUtils?.setEmptyText("暂无收藏内容")
        recyclerViewUtils?.call()
    }

    override fun setContentId(): Int = R.layout.fragment_collection

    private fun showShare() {
        // Every field comes from curArticleInfo, so the share holds whichever item was tapped
        // last.
        val shareModel = ShareModel(
            curArticleInfo?.artId, curArticleInfo?.shareUrl,
            curArticleInfo?.title, curArticleInfo?.shareImageUrl, null, curArticleInfo?.appImageOne
        )
        showShareDialog(shareModel, requireActivity())
    }
}
