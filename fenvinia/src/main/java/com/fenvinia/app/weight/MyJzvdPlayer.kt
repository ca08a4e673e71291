/*
 * Extends the JzvdStd player with its own layout, a prompt shown before playback on mobile data,
 * and a fullscreen step whose orientation follows videoStyle. startVideo runs only while isStart
 * is true, and each real start is reported to startListener.
 */
package com.fenvinia.app.weight

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.jzvd.JZUtils
import cn.jzvd.JzvdStd
import com.gyf.immersionbar.ImmersionBar
import com.fenvinia.app.R
import com.fenvinia.app.util.DialogHelper

class MyJzvdPlayer : JzvdStd {

    /**
     * A value of 1 requests FULLSCREEN_ORIENTATION on entering fullscreen, and any other value
     * requests NORMAL_ORIENTATION.
     */
    var videoStyle = 1

    var isStart = true

    var startListener: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_jzvd_video
    }

    override fun showWifiDialog() {
        // Declared before it is assigned so that the button lambdas can dismiss the dialog they
        // belong to.
        var wifiDialog: Dialog? = null
        wifiDialog = DialogHelper.getTwoButtonDialog(getContext(), "提示", "当前处于流量环境，是否继续播放", {
            wifiDialog?.dismiss()
            JzvdStd.releaseAllVideos()
            clearFloatScreen()
        }, {
            wifiDialog?.dismiss()
            // A paused player resumes through its start button; any other state calls startVideo,
            // which still checks isStart.
            WIFI_TIP_DIALOG_SHOWED = true
            if (state == STATE_PAUSE) {
                startButton.performClick()
            } else {
                startVideo()
            }
        })
        wifiDialog?.setOnDismissListener {
            wifiDialog?.dismiss()
            JzvdStd.releaseAllVideos()
            clearFloatScreen()
        }
        // Casts the context to Activity, so the player needs an Activity context; on dismissal
        // this resets the status bar and the navigation bar.
        wifiDialog?.setOnDismissListener {
            ImmersionBar.with(getContext() as Activity)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init()
        }
        wifiDialog?.show()
    }

    override fun gotoFullscreen() {
        gotoFullscreenTime = System.currentTimeMillis()
        // Saves the parent, index, layout params and size in base-class fields before detaching,
        // then passes the old parent to cloneAJzvd.
        val vg = parent as ViewGroup
        jzvdContext = vg.context
        blockLayoutParams = this.layoutParams
        blockIndex = vg.indexOfChild(this)
        blockWidth = width
        blockHeight = height

        vg.removeView(this)
        cloneAJzvd(vg)
        CONTAINER_LIST.add(vg)

        val decor = JZUtils.scanForActivity(jzvdContext).window.decorView as ViewGroup
        decor.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        setScreenFullscreen()
        JZUtils.hideStatusBar(jzvdContext)
        JZUtils.setRequestedOrientation(jzvdContext, if(videoStyle == 1) FULLSCREEN_ORIENTATION else NORMAL_ORIENTATION)
        JZUtils.hideSystemUI(jzvdContext)
    }

    override fun startVideo() {
        if(isStart){
            super.startVideo()
            startListener?.invoke()
        }
    }
}
