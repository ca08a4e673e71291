package com.bs.base.widget.banner

/*轮播图条目*/
interface BannerItem {
    //图片地址
    fun getImgUrl(): String

    //标题
    fun getTitles(): String

    //1 显示标题，其他不显示
    fun bannerTitleShow(): Int
}
