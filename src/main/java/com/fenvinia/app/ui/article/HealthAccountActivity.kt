/*
 * An activity that shows a channel header (cover image, name, keyword and description) above a
 * paged article list. The base class drives the list through initAdapter and getData, and both
 * getData and getChannelDetail pass the id field, which the companion injector fills from the
 * launching intent. Tapping ll_detail switches the description between a six-line collapsed view
 * and its full text, and the arrow icon rotates to match. The channel observer reapplies that same
 * state whenever new data arrives.
 */
package com.fenvinia.app.ui.article

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import cn.jzvd.Jzvd
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseRecyclerViewActivity
import com.fenvinia.app.ui.article.adapter.ArticleAdapter
import com.fenvinia.app.ui.article.viewmodel.ArticleViewModel
import com.fenvinia.app.util.GlideHelper
import kotlinx.android.synthetic.main.activity_health_account.*

class HealthAccountActivity : BaseRecyclerViewActivity<ArticleViewModel>() {

    @JvmField
    var id: String? = null

    @JvmField
    var name: String? = null

    //是否需要打开详情
    var isOpenDetail = false

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
    }

    // The base class calls this with the page to load, and the articles are filtered by the
    // channel id held in the id field.
    override fun getData(page: Int) {
        viewModel.getArticleList(page, id)
    }

    override fun setContentId(): Int = R.layout.activity_health_account

    override fun initViews() {
        super.initViews()
        titleView?.setTitleWhite(name)
        recyclerViewUtils?.call()

        // Collapsed means at most six lines, tv_detail visible and the arrow at 0 degrees;
        // expanded removes the line limit, hides tv_detail and turns the arrow to 180 degrees.
        ll_detail.setOnClickListener {
            if (isOpenDetail) {
                isOpenDetail = false
                tv_des.maxLines = 6
                tv_detail.visibility = View.VISIBLE
                // Each 200 ms rotation is wrapped in its own AnimatorSet and started at once.
                ObjectAnimator.ofFloat(iv_detail, "rotation", 180f, 0f).apply {
                    duration = 200
                    val animator = this
                    AnimatorSet().apply {
                        playTogether(animator)
                        start()
                    }
                }
            } else {
                isOpenDetail = true
                tv_detail.visibility = View.GONE
                tv_des.maxLines = Integer.MAX_VALUE
                ObjectAnimator.ofFloat(iv_detail, "rotation", 0f, 180f).apply {
                    duration = 200
                    val animator = this
                    AnimatorSet().apply {
                        playTogether(animator)
                        start()
                    }
                }
            }
        }

        viewModel.getChannelDetail(id)
        // The activity is the lifecycle owner, so header updates arrive only while it is active.
        viewModel.channelDetailLiveData.observe(this) {
            GlideHelper.loadImage(this, iv_cover, it.topImage)
            tv_name.text = it.channelName
            tv_keyword.text = it.keyword
            tv_des.text = it.description
            // Each new channel detail keeps the current expanded or collapsed state.
            tv_des.maxLines = if (isOpenDetail) Integer.MAX_VALUE else 6
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases every video player whenever the screen is paused.
        Jzvd.releaseAllVideos()
    }

    override fun isUseFontActivity(): Boolean = false
}
