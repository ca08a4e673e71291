/*
 * Lets a signed-in user switch to a new phone number. A picture captcha is shown at start and
 * refreshed on tap, its text and the new number request an SMS code, and the number with that code
 * goes to changeMobile. Results come back through the shared AccountViewModel's LiveData:
 * codeLiveData starts the send button's countdown, and checkSmsLiveData shows success and closes
 * the screen.
 */
package com.fenvinia.app.ui.account

import android.util.Base64
import com.bumptech.glide.Glide
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.toText
import com.fenvinia.app.ui.account.viewmodel.AccountViewModel
import kotlinx.android.synthetic.main.activity_change_mobile.*

class ChangeMobileActivity : BaseActivity<AccountViewModel>() {

    override fun setContentId(): Int {
        return R.layout.activity_change_mobile
    }

    override fun initViews() {
        titleView?.setTitleWhite("更换手机号")

        viewModel.getSmsImage()
        viewModel.smsImageLiveData.observe(this, {
            // The captcha arrives as Base64 text; it is decoded to bytes, and Glide loads those
            // bytes as an image.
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
            // The trailing "1" is passed through unchanged as the third argument of
            // sendChangeMobileSms.
            viewModel.sendChangeMobileSms(et_imageCode.toText, et_account.toText,"1")
        }

        viewModel.codeLiveData.observe(this, {
            btn_sms.start()
        })

        // changeMobile posts checkSmsLiveData once the server has taken the new number.
        viewModel.checkSmsLiveData.observe(this, {
            toastSuccess("修改成功")
            finish()
        })

        tv_save.setOnClickListener {
            if (et_account.toText.length != 11) {
                toastError("请输入正确手机号")
                return@setOnClickListener
            }
            if (et_imageCode.toText.isEmpty()) {
                toastError("请输入正确图形码")
                return@setOnClickListener
            }
            viewModel.changeMobile(et_account.toText, et_smsCode.toText)
        }
    }
}
