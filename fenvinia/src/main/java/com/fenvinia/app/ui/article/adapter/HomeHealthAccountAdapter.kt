/*
 * Lists health channels with a subscribe button. Tapping the button needs a token. With a token it
 * calls followHealth on an ArticleViewModel taken from the adapter's context and flips the row's
 * focusType locally. It then redraws every row so convert relabels the button. Tapping elsewhere
 * in a row opens that channel's detail screen.
 */
package com.fenvinia.app.ui.article.adapter

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.aac.ModelProvider
import com.bs.base.base.CommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvinia.app.R
import com.fenvinia.app.config.token
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.article.viewmodel.ArticleViewModel
import com.fenvinia.app.util.GlideHelper

/**
 * 首页账号适配器
 */
class HomeHealthAccountAdapter : CommonAdapter<ChannelInfo>(R.layout.item_home_health_account) {
    init {
        addChildClickViewIds(R.id.tv_follow)
        setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_follow) {
                // The ViewModel is fetched from the context on each tap, so the adapter keeps no
                // reference to it.
                val viewModel = ModelProvider.getViewModel(
                    context,
                    ArticleViewModel::class.java
                )
                val mData = getItem(position)
                if (view.id == R.id.tv_follow) {
                    // Without a token this opens the login screen and returns, leaving focusType
                    // and the button unchanged.
                    if (!checkLogin(true)) return@setOnItemChildClickListener//需要登录操作
                    //关注栏目
                    if (mData?.focusType == 0) {
                        viewModel.followHealth(mData.id, 1)
                        mData.focusType = 1
                    } else {
                        viewModel.followHealth(mData?.id, 0)
                        mData?.focusType = 0
                    }
                    // Redraws all rows, not just the tapped one.
                    notifyDataSetChanged()
                }
            }
        }
        setOnItemClickListener { adapter, view, position ->//可自定义跳转方式
            val mData = getItem(position)
            // Passes the channel's name and id as the "name" and "id" extras.
            ARouter.getInstance().build("/ui/article/health/detail")
                .withString("name", mData.channelName)
                .withString("id", mData.id).navigation()
        }
    }

    /**
     * 是否登录
     */
    fun checkLogin(isNeedLogin: Boolean): Boolean {
        // Returns true only when the shared token is non-empty. When isNeedLogin is false it just
        // reports the state without routing anywhere.
        if (token.isNullOrEmpty()) {
            if (isNeedLogin) {
                ARouter.getInstance().build("/ui/account/login").navigation()
            }
            return false
        }
        return true
    }

    override fun convert(holder: BaseViewHolder, item: ChannelInfo) {
        GlideHelper.loadImage(context, holder.getView(R.id.iv_header), item.topImage)
        holder.setText(R.id.tv_name, item.channelName)
        val tv_follow = holder.getView<TextView>(R.id.tv_follow)

        item.apply {
            // focusType 0 shows "已订阅" with the first background; every other value shows "+订阅".
            if (focusType == 0) {
                tv_follow.setBackgroundResource(R.drawable.round_66f94421_15dp_1234)
                tv_follow.text = "已订阅"
            } else {
                tv_follow.setBackgroundResource(R.drawable.round_f26f07_15dp_1234)
                tv_follow.text = "+订阅"
            }
        }

    }
}
