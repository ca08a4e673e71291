/*
 * copy puts plain text on the primary clip under the label "text", replacing whatever the
 * clipboard held.
 */
package com.bs.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CommonUtil {

    //复制文字到剪贴板（null 复制为空文字）
    fun copy(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
    }
}
