/*
 * A user's profile as nullable strings; every field defaults to null.
 */
package com.fenvinia.app.ui.mine.model

/**
 * 用户信息
 */
class UserInfo {
    var id: String? = null
    var mobile: String? = null
    var nickName: String? = null
    var headImg: String? = null

    /** 个性签名 */
    var appDescription: String? = null
    var wxNickName: String? = null
    var qqNickName: String? = null
}
