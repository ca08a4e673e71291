/*
 * Converts between dp, sp and pixels using the current display metrics.
 */
package com.bs.base.utils

import android.content.Context

object DensityUtil {

    /**
     * Adding 0.5 rounds to nearest: 10dp at density 2.75 is 27.5 + 0.5, which gives 28px.
     */
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun px2sp(context: Context, px: Float): Float = px / context.resources.displayMetrics.scaledDensity

    //屏幕宽度（像素）
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    //屏幕高度（像素）
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
