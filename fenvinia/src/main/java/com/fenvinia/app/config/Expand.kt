/*
 * Small helpers for reading EditText contents, handling clicks on a View, and logging through
 * Logger with null messages skipped.
 */
package com.fenvinia.app.config

import android.view.View
import android.widget.EditText
import com.bs.base.http.RxSchedulers
import com.jakewharton.rxbinding4.view.clicks
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.RxLife

fun EditText.getToText(): String {
    return this.text.toString()
}
fun EditText.isEmpty() = this.text.toString().isEmpty()

fun View.intervalClick(click: (view: View) -> Unit) {
    // Clicks pass through RxSchedulers.intervalClick and are bound to the view with RxLife; errors
    // go to an empty handler and are dropped.
    clicks()
        .compose(RxSchedulers.intervalClick())
        .to(RxLife.to(this))
        .subscribe({
            click(this)
        }, {

        })
}

fun logV(text: String?) {
    text?.let {
        Logger.v(it)
    }
}
fun logE(text: String?) {
    text?.let {
        Logger.e(it)
    }
}
