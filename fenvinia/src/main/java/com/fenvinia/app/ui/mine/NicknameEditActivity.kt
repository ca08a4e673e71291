/*
 * Edits the nickname from a "完成" button added to the title bar. Input shorter than two characters
 * shows an error toast and keeps the screen open. Otherwise the text is posted on the default
 * EventBus as EventId.nickNameEdit and the screen closes. Only subscribers of that event receive
 * the new name.
 */
package com.fenvinia.app.ui.mine

import android.view.View
import com.bs.base.bean.MessageEvent
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.toText
import com.fenvinia.app.ui.mine.viewmodel.MineViewModel
import kotlinx.android.synthetic.main.activity_nickname_edit.*
import org.greenrobot.eventbus.EventBus
import com.fenvinia.app.config.EventId

class NicknameEditActivity : BaseActivity<MineViewModel>() {
    override fun initViews() {
        titleView?.setTitleWhite("设置昵称")
        titleView?.right_txt?.visibility = View.VISIBLE
        titleView?.right_txt?.setBackgroundResource(R.drawable.bg_login)
        titleView?.right_txt?.text = "完成"
        titleView?.right_txt?.setTextColor(resources.getColor(R.color.white))
        titleView?.right_txt?.setOnClickListener {
            // This is the only check on the input before it is posted.
            if (et_nickname.toText.length < 2) {
                toastError("请输入2-16个字符，支持中英文、数字")
            } else {
                EventBus.getDefault().post(MessageEvent(EventId.nickNameEdit, et_nickname.toText))
                finish()
            }
        }
    }

    override fun setContentId(): Int {
        return R.layout.activity_nickname_edit
    }
}
