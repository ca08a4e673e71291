/*
 * Full-width dialog pinned to the bottom of the screen, with the bottom animation style, that
 * closes on a touch outside it.
 */
package com.bs.base.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.bs.base.R

/**
 * Description :底部dialog弹窗基类
 */
abstract class BaseBottomDialog(context: Context) :
    Dialog(context, R.style.Dialog_Fullscreen) {

    /**
     * This runs inside the constructor, so setContentId and initViews are called before any
     * subclass property initializers, and subclass state is not set yet there.
     */
    init {
        setContentView(setContentId())
        val window = window
        window?.setWindowAnimations(R.style.Dialog_Bottom) //添加动画
        val lp=window?.attributes
        lp?.width = context.resources.displayMetrics.widthPixels //设置宽度
        lp?.alpha=1f
        window?.attributes = lp
        window?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        initViews()

    }

    protected abstract fun setContentId(): Int
    protected abstract fun initViews()

}
