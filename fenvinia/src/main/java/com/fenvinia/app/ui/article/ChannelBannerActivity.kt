/*
 * Hosts an ArticleListFragment for the channel passed in as channelInfo and titles the screen with
 * the channel name.
 */
package com.fenvinia.app.ui.article

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.article.model.ChannelInfo
import com.fenvinia.app.ui.article.viewmodel.ArticleViewModel

class ChannelBannerActivity : BaseActivity<ArticleViewModel>() {
    override fun setContentId(): Int {
        return R.layout.activity_channel_banner
    }

    @JvmField
    var channelInfo: ChannelInfo? = null

    override fun initViews() {
        titleView?.setTitleWhite(channelInfo?.channelName)
        // channelInfo must already be filled when initViews runs; if it is null, the !! throws.
        // isFromOther is set before the fragment is added.
        val fragment = ArticleListFragment.newInstance(channelInfo!!)
        fragment.isFromOther = true
        supportFragmentManager.beginTransaction().add(R.id.fl_article, fragment).commitAllowingStateLoss()
    }

}
