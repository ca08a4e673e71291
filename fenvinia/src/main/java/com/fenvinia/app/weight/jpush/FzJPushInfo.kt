/*
 * Holds the article fields carried by a push message; all three start null and are set after the
 * object is created.
 */
package com.fenvinia.app.weight.jpush

/**
 * 推送附带的文章信息
 */
class FzJPushInfo {
    var artType: String? = null
    var artChannelId: String? = null
    var artId: String? = null
}
