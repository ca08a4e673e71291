/*
 * A topic with its articles. Sub-topics use this same type, so topics can nest.
 */
package com.fenvinia.app.ui.article.model

/**
 * 专题详情；children 为子专题
 */
class SpecialInfo {
    var id: String? = null
    var specialName: String? = null
    var description: String? = null

    /** 专题封面 */
    var artImage: String? = null
    /**
     * The link and image used when the topic is shared.
     */
    var shareUrl: String? = null
    var shareImageUrl: String? = null

    /** 专题下的文章 */
    var artChanList: MutableList<ArticleInfo> = mutableListOf()

    /** 子专题 */
    var children: MutableList<SpecialInfo>? = null

    /** 子专题序号，如 "2/5"（本地） */
    var sort: String? = null
}
