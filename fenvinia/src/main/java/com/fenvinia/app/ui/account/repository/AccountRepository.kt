/*
 * Wraps the account endpoints for image captchas, SMS codes, password, SMS and third-party login,
 * password reset, mobile change, password change and account cancellation. Each suspend function
 * builds a request with getRequest or postRequest, adds form fields, and awaits a BaseRespParser
 * typed to SmsImageInfo, TokenInfo, String or Any. The three SMS-sending calls take the uuid used
 * with getSmsImage plus the code the user typed. Every password field goes through pwEncode first,
 * and the login calls attach ProjectApplication.pushId.
 */
package com.fenvinia.app.ui.account.repository

import com.bs.base.http.BaseRespParser
import com.bs.base.utils.Base64
import com.fenvinia.app.ProjectApplication
import com.fenvinia.app.config.getRequest
import com.fenvinia.app.config.postRequest
import com.fenvinia.app.config.userId
import com.fenvinia.app.ui.account.model.SmsImageInfo
import com.fenvinia.app.ui.account.model.TokenInfo
import rxhttp.toParser

/**
 * A singleton with no fields of its own; the mobile-change and password-change calls read the
 * shared userId from config at call time, so they send whatever user is current then.
 */
object AccountRepository {

    /**
     * 获取图片验证码
     * @param  uuid  唯一标识符
     */
    suspend fun getSmsImage(uuid: String) =
        getRequest("anjapp/image/captcha/$uuid", false)
            .toParser(object : BaseRespParser<SmsImageInfo>() {})
            .await()

    /**
     * 密码登录
     * @param password  明文
     */
    suspend fun pwLogin(mobile: String?, password: String?) =
        postRequest("anjapp/login", false)
            .add("mobile", mobile)
            .add("password", pwEncode(password))
            .add("pushId",ProjectApplication.pushId)
            .toParser(object : BaseRespParser<TokenInfo>() {})
            .await()

    /**
     * 在密码第一位后插入一个随机字符，再做 Base64 编码
     */
    private fun pwEncode(password: String?): String {
        // Holds one single-character string per pool character: 9 digits plus 26 lowercase
        // letters, 35 entries in all.
        var list = mutableListOf<String>()
        "123456789zxcvbnmasdfghjklqwertyuiop".forEach {
            // Each Char becomes a one-character String so the list can be shuffled and its first
            // entry joined straight into the template.
            list.add(it.toString())
        }
        // Picks one random pool character and puts it after the first password character, so the
        // password needs at least one character or substring(0, 1) throws. Example: "abc123" with
        // the drawn "k" becomes "akbc123", which is one character longer.
        val curPw = "${password?.substring(0, 1)}${list.shuffled().take(1)[0]}${password?.substring(1, password.length)}"
        // toByteArray uses UTF-8, and the Base64 text of those bytes is what goes into the
        // password field.
        return Base64.encode(curPw.toByteArray())
    }

    /**
     * 获取登录验证码
     * @param captchaUuid  图片随机码
     * @param captchaCode  图片验证码
     * @param mobile  手机号
     */
    suspend fun sendLoginSms(captchaUuid: String, captchaCode: String?, mobile: String?) =
        getRequest("anjapp/sms/${captchaUuid}/${captchaCode}/${mobile}", false)
            .toParser(object : BaseRespParser<String>() {})
            .await()

    /**
     * 登录验证码登录
     * @param  captcha  短信验证码
     */
    suspend fun smsLogin(
        mobile: String? = null,
        captcha: String? = null,
        qqNickName: String? = null,
        qqOpenId: String? = null,
        wxNickName: String? = null,
        wxOpenId: String? = null
        ) =
        postRequest("/anjapp/sms/login", false)
            .add("mobile", mobile)
            .add("captcha", captcha)
            .add("qqNickName", qqNickName)
            .add("qqOpenId", qqOpenId)
            .add("wxNickName", wxNickName)
            .add("wxOpenId", wxOpenId)
            .add("pushId",ProjectApplication.pushId)
            .toParser(object : BaseRespParser<TokenInfo>() {})
            .await()


    /**
     * 校验短信
     * @param mobile  手机号
     * @param captcha  短信验证码
     */
    suspend fun checkSmsCode(mobile: String?, captcha: String?) {
        // The function returns Unit and drops whatever the Any parser yields, so callers only
        // learn whether await completes.
        postRequest("anjapp/sms/pwd/check", true)
            .add("mobile", mobile)
            .add("captcha", captcha)
            .toParser(object : BaseRespParser<Any>() {})
            .await()
    }

    /**
     * 找回密码
     * @param  mobile  手机号
     * @param  password  密码
     * @param  captcha  短信验证码
     */
    suspend fun findPw(mobile: String?, password: String?, captcha: String?) {
        // Uses the same pwEncode as pwLogin, so a reset password gets one random character at
        // index 1 before Base64, just like a login password.
        postRequest("anjapp/sms/find/pwd", false)
            .add("mobile", mobile)
            .add("password", pwEncode(password))
            .add("captcha", captcha)
            .toParser(object : BaseRespParser<Any>() {})
            .await()
    }

    /**
     * 获取找回密码短信验证码
     * @param captchaUuid  图片随机码
     * @param captchaCode  图片验证码
     * @param mobile  手机号
     */
    suspend fun sendFindPwSms(captchaUuid: String, captchaCode: String?, mobile: String?) =
        getRequest("anjapp/sms/pwd/${captchaUuid}/${captchaCode}/${mobile}", false)
            .toParser(object : BaseRespParser<String>() {})
            .await()

    /**
     * 获取修改手机号短信验证码
     * @param captchaUuid  图片随机码
     * @param captchaCode  图片验证码
     * @param mobile  手机号
     * @param localFlag  true：旧手机号的验证码，false：新手机号的验证码
     */
    suspend fun sendChangeMobileSms(captchaUuid: String, captchaCode: String?, mobile: String?, localFlag: String?) =
        getRequest("anjapp/sms/bind/${captchaUuid}/${captchaCode}/${mobile}/${localFlag}", false)
            .toParser(object : BaseRespParser<String>() {})
            .await()

    /**
     * 校验旧手机号短信验证码
     * @param mobile  手机号
     * @param captcha  短信验证码
     */
    suspend fun checkChangeMobileSmsCode(mobile: String?, captcha: String?) {
        // Sends the current userId with the old number and its code; per the localFlag doc, that
        // code comes from sendChangeMobileSms with the old-number flag, before changeMobile runs.
        postRequest("anjapp/bind/old/mobile", true)
            .add("id", userId)
            .add("mobile", mobile)
            .add("captcha", captcha)
            .toParser(object : BaseRespParser<Any>() {})
            .await()
    }

    /**
     * 修改手机号
     * @param mobile  手机号
     * @param captcha  短信验证码
     */
    suspend fun changeMobile(mobile: String?, captcha: String?) {
        // Same fields as checkChangeMobileSmsCode but on the bind endpoint; here mobile and
        // captcha are the new number and its code.
        postRequest("anjapp/bind/mobile", true)
            .add("id", userId)
            .add("mobile", mobile)
            .add("captcha", captcha)
            .toParser(object : BaseRespParser<Any>() {})
            .await()
    }

    /**
     * 修改密码
     * @param password  密码
     */
    suspend fun changePw(password: String?) {
        // Only the userId and the pwEncode output are sent; no old password or SMS code goes with
        // the request.
        postRequest("anjapp/reset/pwd", true)
            .add("id", userId)
            .add("password", pwEncode(password))
            .toParser(object : BaseRespParser<Any>() {})
            .await()
    }

    /**
     * 注销账号
     */
    suspend fun accountDestroy() {
        // No fields are added, so the account to cancel is picked only by whatever postRequest
        // attaches when its flag is true.
        postRequest("anjapp/userCancel", true)
            .toParser(object : BaseRespParser<Any>() {})
            .await()
    }

    /**
     * 第三方登录
     * threeType string true  统⼀⽤户中⼼分配
     * qqOpenId string false  qq第三⽅登录 提供的唯⼀标识
     * wxOpenId string false  微信 注册登录 提供的唯⼀标识
     */
    suspend fun threeLogin(threeType: String, qqOpenId: String? = null, wxOpenId: String? = null) =
        postRequest("anjapp/sms/three/login", true)
            .add("threeType", threeType)
            .add("qqOpenId", qqOpenId)
            .add("wxOpenId", wxOpenId)
            .add("pushId",ProjectApplication.pushId)
            .toParser(object : BaseRespParser<TokenInfo>() {})
            .await()
}
