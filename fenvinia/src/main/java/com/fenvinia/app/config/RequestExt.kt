package com.fenvinia.app.config

import com.bs.base.utils.SPUtil
import rxhttp.RxHttpNoBodyParam

/**
 * The stored login token, or null when nobody is logged in.
 */
val token: String?
    get() = SPUtil.getString(SPKeys.token, "").ifEmpty { null }

/**
 * The logged-in user's id, or null when nobody is logged in (requests then send it empty or
 * leave it out).
 */
val userId: String?
    get() = SPUtil.getString(SPKeys.userId, "").ifEmpty { null }

/**
 * GET request for this path, the same as getRequest(path, needLogin).
 */
fun String.getRequest(needLogin: Boolean): RxHttpNoBodyParam = getRequest(this, needLogin)
