package com.bs.base.utils

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.bs.base.R
import com.bs.base.base.BaseApplication

/*统一 Toast：错误（带图标，居中）、成功、普通。空文字不提示。*/
object ToastUtil {

    private val handler = Handler(Looper.getMainLooper())

    fun showError(text: String?) {
        show(text, R.layout.toast_center_failed)
    }

    fun showSuccess(text: String?) {
        show(text, R.layout.toast_success)
    }

    fun showNormal(text: String?) {
        show(text, R.layout.toast_success)
    }

    private fun show(text: String?, layoutRes: Int) {
        if (text.isNullOrEmpty()) {
            return
        }
        // Callable from any thread; the toast itself is built on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { show(text, layoutRes) }
            return
        }
        val context = BaseApplication.baseApplication
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        view.findViewById<TextView>(R.id.tv_content).text = text
        val toast = Toast(context)
        @Suppress("DEPRECATION")
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
