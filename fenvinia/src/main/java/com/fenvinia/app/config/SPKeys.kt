/*
 * Keys for values saved through SPUtil, each prefixed sp_ and distinct, plus a getter for the
 * saved theme.
 */
package com.fenvinia.app.config

import com.bs.base.utils.SPUtil

object SPKeys {

    // 用户id
    const val userId = "sp_userID"

    //token
    const val token = "sp_token"

    //用户手机号
    const val userMobile = "sp_userMobile"

    //用户信息
    const val userInfo = "sp_userInfo"

    //是否同意协议
    const val isAgree = "sp_agree"

    //我的频道标签
    const val mineChannel = "sp_mineChannel"

    //其他频道标签
    const val otherChannel = "sp_otherChannel"

    //应用当前主题
    const val appTheme = "sp_theme"
    /**
     * Read from SPUtil on every access rather than cached, returning 1 when no theme has been
     * saved.
     */
    val theme get() = SPUtil.getInt(appTheme, 1)

    //是否已显示过欢迎页面
    const val isWelcome = "sp_welcome"

    //搜索记录
    const val searchHistory = "sp_history"

    const val ePaperUrl = "sp_ePaperUrl"

    //缓存字体大小
    const val cacheTextSize = "sp_cacheTextSize"

    const val all_text_size = "sp_all_text_size"
}
