package com.fenvinia.app.ui.video.viewmodel

/**
 * 主播间的一条消息
 */
class LiveMasterInfo {
    var createTime: String? = null
    var title: String? = null
    var content: String? = null

    /** "image" 图片，"video" 视频，"liveMaster" 直播信息（本地），其他 文字 */
    var type: String? = null

    /** 图片地址，多张以逗号分隔；视频时为封面 */
    var imageUrl: String? = null
    var videoUrl: String? = null
}
