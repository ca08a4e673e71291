package com.bs.base.base

import android.app.Dialog
import android.content.Context
import com.bs.base.R

/*Dialog泛型*/
abstract class BaseDialog(context: Context, theme: Int = R.style.Dialog_Fullscreen) : Dialog(context, theme) {

    //得到布局ID
    protected abstract fun setContentId(): Int

    //业务逻辑
    protected abstract fun initViews()

}
