/*
 * Resets a forgotten password. The screen loads a picture captcha at start and on tap, and sends a
 * find-password SMS for an 11-character number once the captcha field is filled. It then submits
 * the number, the new password, its repeat and the SMS code to findPwd. When the view model posts
 * to codeLiveData, the send button starts its countdown; the screen has no title text and closes
 * through its own back button.
 */
package com.fenvinia.app.ui.account

import android.util.Base64
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.toText
import com.fenvinia.app.ui.account.viewmodel.AccountViewModel
import kotlinx.android.synthetic.main.activity_find_pw_activity.*

class FindPWActivity : BaseActivity<AccountViewModel>() {
    override fun setContentId(): Int {
        return R.layout.activity_find_pw_activity
    }

    override fun initViews() {

        iv_back.setOnClickListener { finish() }

        viewModel.getSmsImage()
        viewModel.smsImageLiveData.observe(this, Observer {
            val data: ByteArray = Base64.decode(it.base64, Base64.DEFAULT)
            Glide.with(this).load(data).into(iv_imageCode)
        })

        iv_imageCode.setOnClickListener {
            viewModel.getSmsImage()
        }

        btn_sms.setOnClickListener {
            if (et_account.toText.length != 11) {
                toastError("请输入正确手机号")
                return@setOnClickListener
            }
            if (et_imageCode.toText.isEmpty()) {
                toastError("请输入正确图形码")
                return@setOnClickListener
            }
            // The find-password code, which findPwd checks.
            viewModel.sendChangePwSms(et_imageCode.toText, et_account.toText)
        }

        viewModel.codeLiveData.observe(this, Observer {
            btn_sms.start()
        })

        // Both checks match those of the send button; the passwords and SMS code go to findPwd
        // without a check here.
        tv_next.setOnClickListener {
            if (et_account.toText.length != 11) {
                toastError("请输入正确手机号")
                return@setOnClickListener
            }
            if (et_imageCode.toText.isEmpty()) {
                toastError("请输入正确图形码")
                return@setOnClickListener
            }
            viewModel.findPwd(et_account.toText,et_pwd.toText,et_pwdAgain.toText,et_smsCode.toText)
        }
    }
}
