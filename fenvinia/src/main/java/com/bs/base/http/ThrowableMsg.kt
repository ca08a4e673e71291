package com.bs.base.http

import com.alibaba.fastjson.JSONException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Text to show the user for a failed request. Network failures get a fixed hint; anything else,
 * including the server's own message carried by a parse error, is passed on as is.
 */
fun Throwable.getMsg(): String? = when (this) {
    is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
    // SocketTimeoutException is an InterruptedIOException, as is OkHttp's call timeout.
    is InterruptedIOException -> "网络连接超时，请稍后重试"
    is JSONException -> "数据解析出错"
    else -> message
}

/*同 getMsg()，属性写法*/
val Throwable.msg: String?
    @JvmName("msgOf") get() = getMsg()
