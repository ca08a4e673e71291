package com.fenvinia.app.ui.launcher.model

/**
 * 开屏广告
 */
class OpenScreenInfo {
    var id: String? = null

    /** "1" 图片，"2" 轮播，"3" gif，"4" 视频 */
    var type: String? = null

    /** 图片地址；轮播时为逗号分隔的多个地址 */
    var imageUrl: String? = null

    /** 点击后打开的网页 */
    var linkUrl: String? = null
}
