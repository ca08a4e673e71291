/*
 * Adapts a launcher image URL and title to the banner widget's BannerItem interface.
 */
package com.fenvinia.app.ui.launcher.model

import com.bs.base.widget.banner.BannerItem

/**
 *     desc   : 启动广告
 */
class LauncherImageInfo : BannerItem {

    /**
     * Starts empty, and getImgUrl returns it as is.
     */
    var imageUrl: String = ""

    var title: String = ""

    override fun getImgUrl(): String {
        return imageUrl
    }

    override fun getTitles(): String {
        return title
    }

    override fun bannerTitleShow(): Int {
        return 1
    }
}
