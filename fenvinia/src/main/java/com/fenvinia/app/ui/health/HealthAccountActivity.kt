/*
 * Shows one health channel with a header loaded from channelDetailLiveData, a paged article list
 * for the channel id, an expandable description and a subscribe toggle. id and name are public
 * fields that the $$Autowired injector fills from intent extras, and both getData and
 * getChannelDetail use id. Each time the detail LiveData emits, the observer redraws the header
 * and collapses the description. Because toggling the subscription reposts the same object, a
 * toggle also collapses the description.
 */
package com.fenvinia.app.ui.health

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

class HealthAccountActivity: BaseRecyclerViewActivity<ArticleViewModel>(){

    @JvmField
    var id: String? = null

    @JvmField
    var name: String? = null

    // True while the description is expanded to unlimited lines with the arrow turned 180 degrees,
    // and false in the six-line collapsed state.
    var isOpenDetail: Boolean = false

    override fun setContentId(): Int = R.layout.activity_health_account

    override fun initAdapter() {
        mAdapter = ArticleAdapter()
    }

    override fun getData(pageNum: Int) {
        viewModel.getArticleList(pageNum,id)
    }

    override fun initViews() {
        super.initViews()
        titleView?.setTitleWhite(name)
        recyclerViewUtils?.call()

        // Each tap flips the state and turns iv_detail over 200 ms, from 180 to 0 degrees when
        // collapsing and from 0 to 180 when expanding; tv_detail shows only while collapsed.
        ll_detail.setOnClickListener {
            if (isOpenDetail){
                isOpenDetail = false
                tv_des.maxLines = 6
                tv_detail.visibility = View.VISIBLE
                val rotation = ObjectAnimator.ofFloat(iv_detail, "rotation", 180f, 0f)
                rotation.duration = 200
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(rotation)
                animatorSet.start()
            } else {
                isOpenDetail = true
                tv_detail.visibility = View.GONE
                tv_des.maxLines = Int.MAX_VALUE
                val rotation = ObjectAnimator.ofFloat(iv_detail, "rotation", 0f, 180f)
                rotation.duration = 200
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(rotation)
                animatorSet.start()
            }
        }

        viewModel.getChannelDetail(id)
        viewModel.channelDetailLiveData.observe(this){
            GlideHelper.loadImage(this,iv_cover,it.topImage)
            tv_name.text = it.channelName
            tv_keyword.text = it.keyword
            tv_des.text = it.description
            tv_des.maxLines = 6
            isOpenDetail = false
            tv_detail.visibility = View.VISIBLE
            iv_detail.rotation = 0f
            // A focusType of 0 means subscribed and shows the subscribed label; any other value
            // shows the subscribe action.
            if (it.focusType == 0){
                tv_follow.setBackgroundResource(R.drawable.round_66f94421_15dp_1234)
                tv_follow.text = "已订阅"
            } else {
                tv_follow.setBackgroundResource(R.drawable.round_f26f07_15dp_1234)
                tv_follow.text = "+ 订阅"
            }
        }

        tv_follow.setOnClickListener {
            if (viewModel.channelDetailLiveData.value == null){
                return@setOnClickListener
            }
            val data = viewModel.channelDetailLiveData.value
            if (checkLogin(true)){
                // For example, focusType 0 calls followHealth(id, 1) and sets focusType to 1, and
                // focusType 1 calls followHealth(id, 0) and sets it to 0. The object changes right
                // after the call and is reposted so the observer redraws the button.
                val isFollow = data?.focusType == 0
                if (isFollow){
                    viewModel.followHealth(data!!.id,1)
                    data.focusType = 1
                } else {
                    viewModel.followHealth(data?.id,0)
                    data?.focusType = 0
                }
                viewModel.channelDetailLiveData.postValue(data)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any video playing in the article list when the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun isUseFontActivity(): Boolean  = true
}
