/*
 * Both builders set the content layout first, then adjust the window's width, wrap-content height
 * and gravity. The shared getInstance object holds no state, so it is only an entry point.
 */
package com.bs.base.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.bs.base.R

/*弹框工厂：返回已设好布局和位置的弹框，由调用方 show()*/
class DialogUtils private constructor() {

    companion object {
        private val dialogUtils by lazy { DialogUtils() }

        @JvmStatic
        fun getInstance(): DialogUtils = dialogUtils
    }

    /**
     * 居中弹框，宽度为屏幕宽度乘 widthRatio（如 0.8）
     */
    fun getCenterDialog(context: Context?, layoutRes: Int, widthRatio: Double): Dialog {
        // context must be non-null; passing null throws NullPointerException here.
        val dialog = Dialog(context!!, R.style.Dialog_Fullscreen)
        dialog.setContentView(layoutRes)
        dialog.window?.let { window ->
            val lp = window.attributes
            // Example: on a 1080px-wide screen, a widthRatio of 0.8 gives 864px. toInt drops any
            // fraction.
            lp.width = (DensityUtil.getScreenWidth(context) * widthRatio).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setGravity(Gravity.CENTER)
        }
        return dialog
    }

    /**
     * 底部弹框，满屏宽，自下而上弹出
     */
    fun getBottomDialog(context: Context, layoutRes: Int): Dialog {
        val dialog = Dialog(context, R.style.Dialog_Fullscreen)
        dialog.setContentView(layoutRes)
        dialog.window?.let { window ->
            window.setWindowAnimations(R.style.Dialog_Bottom)
            val lp = window.attributes
            lp.width = DensityUtil.getScreenWidth(context)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)
        }
        // Only the bottom dialog is set to cancel on outside touches; the centered one keeps
        // whatever its style gives.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
}
