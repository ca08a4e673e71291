/*
 * Builds a settings screen whose rows route to other screens through ARouter paths, open the
 * agreement web screen with url and title extras, show and clear the Glide image cache size, start
 * a version check and log the user out. Logout removes four stored preference keys and posts an
 * EventBus loginOut event before the login route opens, so other subscribers can reset their own
 * state. The destroy-account and account-security rows navigate only when checkLogin(true) returns
 * true.
 */
package com.fenvinia.app.ui.mine

import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.bean.MessageEvent
import com.bs.base.utils.SPUtil
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.article.weight.TextSizeDialog
import com.fenvinia.app.ui.mine.viewmodel.MineViewModel
import com.fenvinia.app.util.DialogHelper
import com.fenvinia.app.util.GlideCacheUtil
import com.fenvinia.app.util.VersionUpgradeUtil
import org.greenrobot.eventbus.EventBus
import com.fenvinia.app.config.EventId

class SettingActivity: BaseActivity<MineViewModel>() {

    var textSizeDialog: TextSizeDialog? = null

    override fun setContentId(): Int {
      return R.layout.activity_setting
    }

    override fun initViews() {

        titleView?.setTitleWhite("设置")

        findViewById<RelativeLayout>(R.id.rl_fontSize).setOnClickListener {
            ARouter.getInstance().build("/ui/setting/fontSize").navigation()
        }
        findViewById<RelativeLayout>(R.id.rl_service).setOnClickListener {
            ARouter.getInstance().build("/ui/common/agreementWeb")
                .withString("url", "https://static.example/oss/new/app/serviceAgreement.html")
                .withString("title","用户协议")
                .navigation()
        }
        findViewById<RelativeLayout>(R.id.rl_agree).setOnClickListener {
            ARouter.getInstance().build("/ui/common/agreementWeb")
                .withString("url", "https://static.example/oss/new/app/privacyAgreement.html")
                .withString("title","隐私声明")
                .navigation()
        }
        findViewById<TextView>(R.id.tv_logout).setOnClickListener {

            // Only the second callback does anything: it runs loginOut before opening the login
            // route, so the login screen starts with no stored token or user data.
            DialogHelper.getTwoButtonDialog(
                this,
                "提示",
                "是否退出登录",
                {},
                {
                    loginOut()
                    ARouter.getInstance().build("/ui/account/login").navigation()
                }).show()

        }
        findViewById<RelativeLayout>(R.id.rl_clear).setOnClickListener {
            GlideCacheUtil.getInstance().clearImageAllCache(this)
            // The toast and the new size are posted through the cache label's postDelayed 1000 ms
            // after the clear call, so the label shows the size measured at that moment rather
            // than right after clearing.
            findViewById<TextView>(R.id.tv_catch).postDelayed({
                toastSuccess("清除成功")
                findViewById<TextView>(R.id.tv_catch).text = GlideCacheUtil.getInstance().getCacheSize(this@SettingActivity)
            }, 1000)
        }
        findViewById<TextView>(R.id.tv_version).text = "V2.1.2"
        // The cache size is read once when the screen is built, and the label changes again only
        // through the clear row.
        findViewById<TextView>(R.id.tv_catch).text = GlideCacheUtil.getInstance().getCacheSize(this@SettingActivity)

        findViewById<RelativeLayout>(R.id.rl_version).setOnClickListener {
            VersionUpgradeUtil().renewVersion(true,this)
        }
        findViewById<RelativeLayout>(R.id.rl_destroy).setOnClickListener {
            // The account-destroy route is opened only when checkLogin(true) passes, and the same
            // gate applies to the account-security row below.
            if (checkLogin(true)){
                ARouter.getInstance().build("/ui/account/destroy").navigation()
            }
        }
        findViewById<RelativeLayout>(R.id.rl_account).setOnClickListener {
            if (checkLogin(true)){
                ARouter.getInstance().build("/ui/mine/accountSecurity").navigation()
            }
        }

        findViewById<RelativeLayout>(R.id.rl_feedback).setOnClickListener {
            ARouter.getInstance().build("/ui/mine/feedback").navigation()
        }
    }




    /**
     * Removes the token, user ID, mobile and user-info keys, then broadcasts EventId.loginOut. It
     * does not navigate, so callers open the login screen themselves.
     */
    fun loginOut() {
        //清除缓存信息
        SPUtil.remove("sp_token")
        SPUtil.remove("sp_userID")
        SPUtil.remove("sp_userMobile")
        SPUtil.remove("sp_userInfo")
        EventBus.getDefault().post(MessageEvent(EventId.loginOut))
    }



}
