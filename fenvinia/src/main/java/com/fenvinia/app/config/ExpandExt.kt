package com.fenvinia.app.config

import android.widget.EditText

/**
 * 输入框的文字
 */
val EditText.toText: String
    get() = this.text.toString()
