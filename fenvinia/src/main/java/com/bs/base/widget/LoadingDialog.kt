package com.bs.base.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.bs.base.R

/*加载中弹框*/
class LoadingDialog(context: Context) : Dialog(context, R.style.Dialog_Fullscreen_load) {

    private val tvLoad: TextView

    init {
        setContentView(R.layout.dialog_loading)
        tvLoad = findViewById(R.id.tv_load)
        setCanceledOnTouchOutside(false)
    }

    //提示文字，空文字隐藏
    fun setLoadText(text: String) {
        tvLoad.text = text
        tvLoad.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
