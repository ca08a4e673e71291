package com.fenvinia.app.ui.article.model

/**
 * 通用分享文案
 */
class ShareModel(
        var id: String? = null,// 文章Id
        var shareUrl: String? = null,//分享的URL
        var shareTitle: String? = null,//分享的标题
        var shareThumb: String? = null,//分享的缩略图
        var shareDescription: String? = null,//分享的描述
        var cover:String? = null//分享的封面
){
        /** 是否为H5页面分享*/
        var isWebViewShare = false
}
