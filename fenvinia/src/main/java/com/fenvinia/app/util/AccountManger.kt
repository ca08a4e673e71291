/*
 * Logs the user out by deleting the four stored session keys through SPUtil, then posting an
 * EventId.loginOut MessageEvent on the default EventBus for subscribers.
 */
package com.fenvinia.app.util

import com.bs.base.bean.MessageEvent
import com.bs.base.utils.SPUtil
import org.greenrobot.eventbus.EventBus
import com.fenvinia.app.config.EventId

object AccountManger {
    /**
     * 退出登录
     */
    fun loginOut() {
        SPUtil.remove("sp_token")
        SPUtil.remove("sp_userID")
        SPUtil.remove("sp_userMobile")
        SPUtil.remove("sp_userInfo")
        EventBus.getDefault().post(MessageEvent(EventId.loginOut))
    }
}
