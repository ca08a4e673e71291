package com.bs.base.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.TextView
import com.bs.base.R

/**
 * 验证码倒计时按钮：start() 后不可点击，显示“剩余秒数 + tb_psText”，结束后恢复原文字。
 * tb_totalTime / tb_timeInterval are in milliseconds (default 60000 / 1000).
 */
class TimingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    private val psText: String
    private val totalTime: Long
    private val timeInterval: Long
    private var timer: CountDownTimer? = null
    private var originalText: CharSequence? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TimingButton, defStyleAttr, 0)
        psText = a.getString(R.styleable.TimingButton_tb_psText) ?: "s后重新获取"
        totalTime = a.getInt(R.styleable.TimingButton_tb_totalTime, 60000).toLong()
        timeInterval = a.getInt(R.styleable.TimingButton_tb_timeInterval, 1000).toLong()
        a.recycle()
    }

    //开始倒计时（进行中再调用无效）
    fun start() {
        if (timer != null) return
        originalText = text
        isEnabled = false
        timer = object : CountDownTimer(totalTime, timeInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounded up, so the count starts at the full time and never shows 0.
                text = "${(millisUntilFinished + 999) / 1000}$psText"
            }

            override fun onFinish() {
                reset()
            }
        }.start()
    }

    private fun reset() {
        timer?.cancel()
        timer = null
        text = originalText
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (timer != null) reset()
    }
}
