/*
 * Runs the login screen, which switches between account-password and phone-SMS modes through
 * loginType and reapplies the layout via initLoginType on each toggle. Every login path, including
 * WeChat, is blocked until tv_agree is selected. A captcha image is requested from
 * AccountViewModel on start and on tap, and its observer draws it. Sending an SMS and SMS login
 * both need an 11-character account and a non-empty image code. WeChat authorization through
 * UMShareAPI hands the returned profile map to threeLogin.
 */
package com.fenvinia.app.ui.account

import android.app.Activity
import android.util.Base64
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.utils.ToastUtil
import com.bumptech.glide.Glide
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.toText
import com.fenvinia.app.ui.account.viewmodel.AccountViewModel
import com.fenvinia.app.util.BUtil
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity: BaseActivity<AccountViewModel>() {

    /*登录方式 0 账号密码 1 验证码*/
    var loginType = 0

    override fun setContentId() = R.layout.activity_login

    override fun initViews() {
        // Applied before any click so the views match the starting mode 0.
        initLoginType()
        iv_back.setOnClickListener {
            finish()
        }
        tv_loginType.setOnClickListener {
            // Flips 0 to 1 and anything else to 0, then redraws the form.
            loginType = if(loginType == 0){
                1
            }else{
                0
            }
            initLoginType()
        }
        BUtil.initAgree(findViewById(R.id.tv_agree))
        tv_login.setOnClickListener {
            if(!tv_agree.isSelected){
                toastError("请先同意服务协议")
                return@setOnClickListener
            }
            if(loginType == 0){
                // Password mode passes both fields on with no local checks.
                viewModel.pwLogin( et_account.toText, et_pw.toText)
            }else{
                // Only the length is checked, so any 11 characters pass; the image code must be
                // filled in even though smsLogin is not given it.
                if(et_account.toText.length != 11){
                    toastError("请输入正确手机号")
                    return@setOnClickListener
                }
                if(et_imageCode.toText.isEmpty()){
                    toastError("请输入正确图形码")
                    return@setOnClickListener
                }
                if(et_smsCode.toText.isEmpty()){
                    toastError("请输入正确验证码码")
                    return@setOnClickListener
                }
                viewModel.smsLogin(et_account.toText, et_smsCode.toText)
            }
        }
        viewModel.getSmsImage()
        viewModel.smsImageLiveData.observe(this, Observer {
            // The response carries the image as Base64 text; decoding it to a byte array lets
            // Glide load it directly.
            val bytes = Base64.decode(it.base64, Base64.DEFAULT)
            Glide.with(this).load(bytes).into(iv_imageCode)
        })
        iv_imageCode.setOnClickListener {
            viewModel.getSmsImage()
        }
        tv_findPW.setOnClickListener {
            ARouter.getInstance().build("/ui/account/findPassWord").navigation()
        }
        iv_wxLogin.setOnClickListener {
            if(!tv_agree.isSelected){
                toastError("请先同意协议")
                return@setOnClickListener
            }
            bindToUM(this, SHARE_MEDIA.WEIXIN)
        }

        tb_sms.setOnClickListener {
            // These are the same two checks as SMS login; sendLoginSms takes the image code first
            // and the phone second.
            if(et_account.toText.length != 11){
                toastError("请输入正确手机号")
                return@setOnClickListener
            }
            if(et_imageCode.toText.isEmpty()){
                toastError("请输入正确图形码")
                return@setOnClickListener
            }
            viewModel.sendLoginSms(et_imageCode.toText, et_account.toText)
        }
        viewModel.codeLiveData.observe(this, Observer {
            // The countdown starts when codeLiveData emits, not on the click itself.
            tb_sms.start()
        })
    }

    private fun initLoginType(){
        // Mode 0 shows the password field and find-password link and hides the SMS rows; mode 1
        // does the reverse, and tv_loginType always names the other mode.
        if(loginType == 0){
            tv_title.text = "账号密码登录"
            et_account.hint = "请输入账号"
            et_pw.visibility = View.VISIBLE
            ll_sms.visibility = View.GONE
            tv_findPW.visibility = View.VISIBLE
            tv_loginType.text = "手机验证码登录"
            rl_smsCode.visibility = View.GONE
        }else{
            tv_title.text = "手机验证码登录"
            et_account.hint = "+86  请输入手机号"
            et_pw.visibility = View.GONE
            ll_sms.visibility = View.VISIBLE
            tv_findPW.visibility = View.GONE
            tv_loginType.text = "账号登录"
            rl_smsCode.visibility = View.VISIBLE
        }
    }

// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
// - - - - - - - - - - - - - - - - - - - 友盟登录相关 - - - - - - - - - - - - - - - - - - - - - - - - -
// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    private fun bindToUM(activity: Activity, platform: SHARE_MEDIA){
        UMShareAPI.get(activity).apply {
            // Platform info is requested only if the app is installed; otherwise the same error
            // toast as onError is shown. A completed authorization passes the platform and its
            // key-value map to threeLogin.
            if(isInstall(activity, platform)){
                getPlatformInfo(activity, platform, object : UMAuthListener{
                    override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: MutableMap<String, String>) {
                        viewModel.threeLogin(share_media, map)
                    }
                    override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                        ToastUtil.showError("授权取消")
                    }
                    override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
                        ToastUtil.showError("授权错误")
                    }
                    override fun onStart(share_media: SHARE_MEDIA) {
                    }
                })
            }else{
                ToastUtil.showError("授权错误")
            }
        }
    }

}
