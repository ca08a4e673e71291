/*
 * Shows a full-width dialog, pinned to the bottom of the screen, whose seek bar reads and writes
 * the cached text size under the "sp_cacheTextSize" key. The constructor sets up the window and
 * then binds the seek bar. Every progress change is stored at once, so anything reading that key
 * sees the new size before the dialog closes.
 */
package com.fenvinia.app.ui.article.weight

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.SeekBar
import com.bs.base.utils.SPUtil
import com.fenvinia.app.R

class TextSizeDialog(context: Context) : Dialog(context, R.style.Dialog_Fullscreen) {

    lateinit var seekBar: SeekBar

    init {
        setContentView(R.layout.dialog_text_size)
        val window = window
        window?.setWindowAnimations(R.style.Dialog_Bottom)
        val mLayoutParams = window?.attributes
        mLayoutParams?.width = context.resources.displayMetrics.widthPixels
        mLayoutParams?.alpha = 1F
        window?.attributes = mLayoutParams
        window?.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)

        initViews()
    }

    private fun initViews() {
        seekBar = findViewById(R.id.seekBar)
        // Defaults to 1 when no size has been stored yet.
        val textSize = SPUtil.getInt("sp_cacheTextSize", 1)
        seekBar.progress = textSize
        // The listener is attached after the initial progress is set, so restoring the saved value
        // does not write it back.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            //触发操作，拖动
            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                // Stores the value whether the change came from a drag or from code, since
                // fromUser is not checked.
                SPUtil.putInt("sp_cacheTextSize", progress)
            }

            //表示进度条刚经开始拖动，开始拖动时候触发的操作
            override fun onStartTrackingTouch(seek: SeekBar?) {

            }

            //停止拖动时候
            override fun onStopTrackingTouch(seek: SeekBar?) {

            }
        })
    }
}
