/*
 * Builds RxHttp requests, adding an Authorization header with the stored token when a call needs
 * login, and reads saved user fields from SPUtil.
 */
package com.fenvinia.app.config

import android.net.Uri
import com.bs.base.http.HttpConfig
import com.bs.base.utils.SPUtil
import com.fenvinia.app.ui.mine.model.UserInfo
import rxhttp.RxHttp
import rxhttp.RxHttpFormParam
import rxhttp.RxHttpNoBodyParam

fun postRequest(methodName: String, needLogin: Boolean): RxHttpFormParam = RxHttp.postEncryptForm(methodName).apply {
    if (needLogin) {
        addLoginInfo(this)
    }
}

fun getRequest(methodName: String, needLogin: Boolean): RxHttpNoBodyParam = RxHttp.get(methodName).apply {
    if (needLogin) {
        addLoginInfo(this)
    }
}

private fun addLoginInfo(request: RxHttp<*, *>) {
    val token = getToken()
    // An empty token, which is also the default when none is saved, sends the request without the
    // header.
    if (token.isNotEmpty()) {
        request.addHeader("Authorization", token)
    }
}

fun getToken() = SPUtil.getString(SPKeys.token, "")

fun getUserId() = SPUtil.getString(SPKeys.userId, "")

fun getUserMobile() = SPUtil.getString(SPKeys.userMobile, "")

fun getUserInfo() = SPUtil.getBean(SPKeys.userInfo, UserInfo::class.java)

/**
 * Whether url is a page of the app's own server: the scheme and host of HttpConfig.baseUrl.
 */
fun isServerPage(url: String?): Boolean {
    val page = Uri.parse(url ?: return false)
    val server = Uri.parse(HttpConfig.baseUrl)
    return page.scheme == server.scheme && page.authority == server.authority
}
