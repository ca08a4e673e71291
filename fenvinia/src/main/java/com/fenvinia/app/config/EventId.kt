/*
 * Integer ids for app-wide notifications, numbered 100 to 108 with no gaps; a new id must differ
 * from all of these for receivers to tell events apart.
 */
package com.fenvinia.app.config

object EventId {
    /**
     * 登录成功后通知
     */
    const val loginSuccess = 100

    /**
     * 退出登录
     */
    const val loginOut = 101

    /**
     * 首页channel点击通知
     */
    const val homeTabChange = 102

    /**
     * 用户资料变更通知
     */
    const val userInfoChange = 103

    /**
     * 昵称更改通知
     */
    const val nickNameEdit = 104

    /**
     * 个性签名设置通知
     */
    const val signEdit = 105

    /**
     * 视频发布评论后显示评论框
     */
    const val showVideoComment = 106
    /**
     * 关注健康通知
     */
    const val healthFollow = 107

    /**
     * 跳转到健康 切换为健康
     */
    const val jumpToHealth = 108

}
