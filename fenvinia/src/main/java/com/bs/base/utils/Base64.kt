/*
 * Delegates to android.util.Base64; only encoding is offered here.
 */
package com.bs.base.utils

/*Base64 编码，单行无换行*/
object Base64 {
    fun encode(bytes: ByteArray): String = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
}
