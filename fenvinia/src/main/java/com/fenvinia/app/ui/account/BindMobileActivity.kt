/*
 * Binds a phone number to a WeChat sign-in: a picture captcha is loaded at start and reloaded on
 * tap, and its text plus an 11-character number request an SMS code. When the view model posts to
 * codeLiveData, the send button starts its countdown. The save button then passes the number, the
 * SMS code and the WeChat open id and nickname from the intent to smsLogin.
 */
package com.fenvinia.app.ui.account

import android.util.Base64
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.toText
import com.fenvinia.app.ui.account.viewmodel.AccountViewModel
import kotlinx.android.synthetic.main.activity_bind_mobile.*

class BindMobileActivity : BaseActivity<AccountViewModel>() {

    // Set from the "wxOpenId" extra by the generated injector, and null when that extra is absent.
    @JvmField
    @Autowired(name = "wxOpenId")
    var wxOpenId: String? = null

    @JvmField
    @Autowired(name = "wxNickName")
    var wxNickName: String? = null

    override fun setContentId(): Int {
        return R.layout.activity_bind_mobile
    }

    override fun initViews() {
        titleView?.setTitleWhite("更换手机号")

        viewModel.getSmsImage()
        viewModel.smsImageLiveData.observe(this, {
            val data: ByteArray = Base64.decode(it.base64, Base64.DEFAULT)
            Glide.with(this).load(data).into(iv_imageCode)
        })

        iv_imageCode.setOnClickListener {
            viewModel.getSmsImage()
        }

        btn_sms.setOnClickListener {
            // Only the length is checked: 11 characters pass, while 10 or 12 show the error and
            // stop.
            if (et_account.toText.length != 11) {
                toastError("请输入正确手机号")
                return@setOnClickListener
            }
            if (et_imageCode.toText.isEmpty()) {
                toastError("请输入正确图形码")
                return@setOnClickListener
            }
            viewModel.sendLoginSms(et_imageCode.toText, et_account.toText)
        }

        viewModel.codeLiveData.observe(this, {
            btn_sms.start()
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
            viewModel.smsLogin(et_account.toText, et_smsCode.toText, wxNickName = wxNickName, wxOpenId = wxOpenId)
        }
    }
}
