/*
 * A comment row in a list with several row types. Its item type is messageType, so 0 gives a
 * comment row and 1 gives the live introduction header.
 */
package com.fenvinia.app.ui.article.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 评论
 */
class CommentInfo : MultiItemEntity {
    var id: String? = null

    /** 当前用户是否点过赞 */
    var isLiked: Boolean = false

    /** 点赞数 */
    var zanNum: String? = null
    var userImage: String? = null
    var userName: String? = null
    var content: String? = null
    var createTime: String? = null

    /** 0 评论，1 直播简介（列表头，本地添加） */
    var messageType: Int = 0

    /**
     * The multi-type adapter reads this to pick the row's layout.
     */
    override val itemType: Int
        get() = messageType
}
