/*
 * Drives the account screens: each public method may check input locally, then runs repository
 * calls inside launchLoad and reports back through LiveData, toasts or by finishing activities.
 * The password, SMS and third-party logins share one tail: store the token, fetch and cache the
 * profile with SPUtil, then call loginSuccess. The SMS send methods depend on captchaUuid, so
 * getSmsImage must run before any of them; that way the captcha the user types is sent with the id
 * of the image that was shown.
 */
package com.fenvinia.app.ui.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.bean.MessageEvent
import com.bs.base.http.msg
import com.bs.base.utils.AppManager
import com.bs.base.utils.SPUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenvinia.app.base.BaseViewModel
import com.fenvinia.app.ui.account.AccountDestroyActivity
import com.fenvinia.app.ui.account.BindMobileActivity
import com.fenvinia.app.ui.account.ChangePWActivity
import com.fenvinia.app.ui.account.FindPWActivity
import com.fenvinia.app.ui.account.LoginActivity
import com.fenvinia.app.ui.account.model.SmsImageInfo
import com.fenvinia.app.ui.account.model.TokenInfo
import com.fenvinia.app.ui.account.repository.AccountRepository
import com.fenvinia.app.ui.mine.UserInfoActivity
import com.fenvinia.app.ui.mine.repository.MineRepository
import com.fenvinia.app.util.AccountManger
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import com.fenvinia.app.config.EventId

class AccountViewModel : BaseViewModel() {
    val smsImageLiveData = MutableLiveData<SmsImageInfo>()
    /**
     * Replaced on each getSmsImage call and read by all three send methods. Until the first image
     * is requested it keeps its initial value.
     */
    var captchaUuid = ""
    /**
     * Shared by the login, password-reset and mobile-change send methods, so an observer cannot
     * tell which request produced a value.
     */
    val codeLiveData = MutableLiveData<String>()
    /**
     * Posted true by checkSmsCode, checkChangeMobileSmsCode and changeMobile alike. False is never
     * posted here.
     */
    val checkSmsLiveData = MutableLiveData<Boolean>()
    fun getSmsImage() {
        // Regenerated before the request starts, so the id always belongs to the most recently
        // requested image.
        captchaUuid = UUID.randomUUID().toString()
        launchLoad("") {
            val result = AccountRepository.getSmsImage(captchaUuid)
            smsImageLiveData.postValue(result)
        }
    }

    fun pwLogin(mobile: String?, pw: String?) {
        launchLoad("") {
            val result = AccountRepository.pwLogin(mobile, pw)
            // Order matters: the token is stored, then the profile is fetched and cached, then
            // loginSuccess runs. If getUserInfo throws, the token stays stored, but no login event
            // is posted and the login screens stay open.
            SPUtil.putString("sp_token", result.access_token)
            val userInfo = MineRepository.getUserInfo()
            SPUtil.putString("sp_userID", userInfo.id)
            SPUtil.putString("sp_userMobile", userInfo.mobile)
            SPUtil.putBean("sp_userInfo", userInfo)
            loginSuccess(result)
        }
    }

    fun smsLogin(
        mobile: String? = null, captcha: String? = null,
        qqNickName: String? = null,
        qqOpenId: String? = null,
        wxNickName: String? = null,
        wxOpenId: String? = null,
    ) {
        launchLoad("") {
            val result =
                AccountRepository.smsLogin(
                    mobile,
                    captcha,
                    qqNickName,
                    qqOpenId,
                    wxNickName,
                    wxOpenId
                )
            SPUtil.putString("sp_token", result.access_token)
            val userInfo = MineRepository.getUserInfo()
            SPUtil.putString("sp_userID", userInfo.id)
            SPUtil.putString("sp_userMobile", userInfo.mobile)
            SPUtil.putBean("sp_userInfo", userInfo)
            loginSuccess(result)
        }
    }

    private fun loginSuccess(result: TokenInfo) {
        // Subscribers learn of the login through EventBus. LoginActivity and BindMobileActivity
        // are then closed; the second is the screen the third-party flow routes to.
        EventBus.getDefault().post(MessageEvent(EventId.loginSuccess))
        AppManager.getAppManager().finishActivity(LoginActivity::class.java)
        AppManager.getAppManager().finishActivity(BindMobileActivity::class.java)
    }

    fun sendLoginSms(captchaCode: String?, mobile: String?) {
        launchLoad("") {
            val code = AccountRepository.sendLoginSms(captchaUuid, captchaCode, mobile)
            codeLiveData.postValue(code)
        }
    }

    fun checkSmsCode(mobile: String?, captchaCode: String?) {
        launchLoad("") {
            AccountRepository.checkSmsCode(mobile, captchaCode)
            checkSmsLiveData.postValue(true)
        }
    }

    fun findPwd(mobile: String?, pw: String?, pwAgain: String?, smsCode: String?) {
        // This is checked before any request. Two nulls compare equal, so a pair of null inputs
        // passes this check and goes on to the server.
        if (pw != pwAgain) {
            toastError("密码不一致")
            return
        }
        launchLoad("") {
            AccountRepository.findPw(mobile, pw, smsCode)
            toastSuccess("修改成功")
            AppManager.getAppManager().finishActivity(FindPWActivity::class.java)
        }
    }

    fun sendChangePwSms(captchaCode: String?, mobile: String?) {
        launchLoad("") {
            // Uses captchaUuid, so it needs a prior getSmsImage call, just like sendLoginSms.
            val code = AccountRepository.sendFindPwSms(captchaUuid, captchaCode, mobile)
            codeLiveData.postValue(code)
        }
    }

    fun sendChangeMobileSms(captchaCode: String?, mobile: String?, localFlag: String?) {
        launchLoad("") {
            val code =
                AccountRepository.sendChangeMobileSms(captchaUuid, captchaCode, mobile, localFlag)
            // The localFlag argument is passed through to the repository unchanged.
            codeLiveData.postValue(code)
        }
    }

    fun checkChangeMobileSmsCode(mobile: String?, captchaCode: String?) {
        launchLoad("") {
            AccountRepository.checkChangeMobileSmsCode(mobile, captchaCode)
            checkSmsLiveData.postValue(true)
        }
    }

    fun changeMobile(mobile: String?, captchaCode: String?) {
        launchLoad("") {
            AccountRepository.changeMobile(mobile, captchaCode)
            checkSmsLiveData.postValue(true)
        }
    }

    fun changePw(pw: String?, pwAgain: String?) {
        if (pw != pwAgain) {
            toastError("密码不一致")
            return
        }

        launchLoad("") {
            AccountRepository.changePw(pw)
            toastSuccess("修改成功")
            AppManager.getAppManager().finishActivity(ChangePWActivity::class.java)
            // Besides closing ChangePWActivity, this also posts finishEvent, inherited from
            // BaseViewModel, for whichever view observes it.
            finishEvent.postValue(true)
        }
    }

    fun accountDestroy() {
        launchLoad("") {
            AccountRepository.accountDestroy()
            // Screens are closed only after the server call returns, and AccountManger.loginOut
            // runs last.
            AppManager.getAppManager().finishActivity(AccountDestroyActivity::class.java)
            AppManager.getAppManager().finishActivity(UserInfoActivity::class.java)
            AccountManger.loginOut()
        }
    }

    fun threeLogin(
        share_media: SHARE_MEDIA,
        map: Map<String, String>
    ) {
        // The first block performs the login. The second receives the failure and either routes to
        // mobile binding or shows the error message.
        launchLoadNoToast("", {
            // Only WEIXIN and QQ are handled. Any other platform ends the block without a request
            // or a callback.
            if (share_media == SHARE_MEDIA.WEIXIN) {
                val openId = map["openid"]
                val result =
                    AccountRepository.threeLogin("1", wxOpenId = openId)
                SPUtil.putString("sp_token", result.access_token)
                val userInfo = MineRepository.getUserInfo()
                SPUtil.putString("sp_userID", userInfo.id)
                SPUtil.putString("sp_userMobile", userInfo.mobile)
                SPUtil.putBean("sp_userInfo", userInfo)
                loginSuccess(result)
            }
            if (share_media == SHARE_MEDIA.QQ) {
                val openId = map["openid"]
                val result =
                    AccountRepository.threeLogin("2", openId)
                SPUtil.putString("sp_token", result.access_token)
                val userInfo = MineRepository.getUserInfo()
                SPUtil.putString("sp_userID", userInfo.id)
                SPUtil.putString("sp_userMobile", userInfo.mobile)
                SPUtil.putBean("sp_userInfo", userInfo)
                loginSuccess(result)
            }
        }, {
            // an unbound WeChat account is sent to bind a mobile number first
            if (it.msg == "微信id未绑定用户") {
                // The WeChat nickname and openid from the same login map are carried to the
                // binding screen.
                ARouter.getInstance().build("/ui/account/bindMobile")
                    .withString("wxNickName", map["screen_name"])
                    .withString("wxOpenId", map["openid"])
                    .navigation()
            } else {
                toastError(it.msg)
            }
        })
    }
}
