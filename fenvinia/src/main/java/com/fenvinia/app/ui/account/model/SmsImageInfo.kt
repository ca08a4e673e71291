package com.fenvinia.app.ui.account.model

/**
 * 图形验证码
 */
class SmsImageInfo {
    /** The captcha image, Base64-encoded. */
    var base64: String? = null
}
