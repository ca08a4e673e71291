/*
 * Handles JPush notification events. When a notification is opened, it logs it and parses its
 * extras JSON into FzJPushInfo. The type, channel id and article id then go to
 * ArticleUtil.articleOpen. When one arrives, it runs the default handling and then logs it.
 */
package com.fenvinia.app.weight.jpush

import android.content.Context
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.alibaba.fastjson.JSON
import com.orhanobut.logger.Logger
import com.fenvinia.app.config.logE
import com.fenvinia.app.util.ArticleUtil

class MyJPushReceiver : JPushMessageReceiver() {
    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
        Logger.e(JSON.toJSONString(notificationMessage))
        // Null or empty extras skip opening any article.
        if (!notificationMessage.notificationExtras.isNullOrEmpty()) {
            try {
                val fzJPushInfo =
                    JSON.parseObject(notificationMessage.notificationExtras, FzJPushInfo::class.java)
                ArticleUtil.articleOpen(
                    fzJPushInfo.artType,
                    fzJPushInfo.artChannelId,
                    fzJPushInfo.artId
                )
            } catch (e: Exception) {
                // Parse or open failures are only logged, so the tap does nothing.
                logE((e.message))
            }
        }
    }

    override fun onNotifyMessageArrived(context: Context, notificationMessage: NotificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage)
        Logger.e(JSON.toJSONString(notificationMessage))
    }
}
