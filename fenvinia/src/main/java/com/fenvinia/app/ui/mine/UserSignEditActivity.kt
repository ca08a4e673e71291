/*
 * Lets the user type a new signature and hands it back by event rather than saving it. The title
 * bar's right text becomes a done button that posts the typed text on the default EventBus and
 * closes the screen. Meanwhile a text watcher keeps the length counter in step with the field.
 */
package com.fenvinia.app.ui.mine

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bs.base.bean.MessageEvent
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.getToText
import com.fenvinia.app.ui.mine.viewmodel.MineViewModel
import org.greenrobot.eventbus.EventBus
import com.fenvinia.app.config.EventId

/**
 * 个性签名的编辑
 */
class UserSignEditActivity:BaseActivity<MineViewModel>() {
    override fun setContentId(): Int = R.layout.activity_user_sign_edit

    override fun initViews() {
        titleView?.setTitleWhite("编辑签名")
        // Turns the title bar's right text into a visible done button with white text on the login
        // background.
        titleView?.right_txt?.visibility = View.VISIBLE
        titleView?.right_txt?.setBackgroundResource(R.drawable.bg_login)
        titleView?.right_txt?.text="完成"
        titleView?.right_txt?.setTextColor(resources.getColor(R.color.white))

        // Posts type 105 with the typed text, which UserInfoActivity shows and passes to
        // changeInfo, then closes; nothing is saved here.
        titleView?.right_txt?.setOnClickListener {
            EventBus.getDefault().post(MessageEvent(EventId.signEdit,findViewById<EditText>(R.id.et_sign).getToText()))
            finish()
        }
        // This watcher only reports the current length; it does not stop input past 20 characters.
        findViewById<EditText>(R.id.et_sign).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the typed length out of 20, so "abc" reads 3/20.
                findViewById<TextView>(R.id.tv_count).text = "${s.toString().length}/20"
            }
        })
    }
}
