package com.fenvinia.app

import android.app.Application
import com.bs.base.base.BaseApplication
import com.bs.base.http.HttpConfig
import com.fenvinia.app.config.Constant
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

/**
 * The app's Application. BaseApplication sets up ARouter, logging and the refresh layouts; this
 * class adds the server address. Third-party SDKs start only after the user has agreed to the
 * privacy terms, through startInitThree.
 */
class ProjectApplication : BaseApplication() {

    companion object {
        //友盟 appKey（占位，代码中没有给出）
        private const val UMENG_APP_KEY = "UMENG_APP_KEY_PLACEHOLDER"

        private var registrationId: String? = null

        /**
         * The JPush registration id, sent with every login. It stays null until MainActivity has
         * read it from JPush.
         */
        val pushId: String?
            get() = registrationId

        @JvmStatic
        fun setPushId(id: String?) {
            registrationId = id
        }

        /**
         * 同意隐私协议后初始化第三方：友盟统计与分享的平台配置。
         * Called on every start once the user has agreed.
         */
        @JvmStatic
        fun startInitThree(application: Application) {
            val debug = (application as? BaseApplication)?.isDebug ?: false
            UMConfigure.setLogEnabled(debug)
            UMConfigure.init(application, UMENG_APP_KEY, "", UMConfigure.DEVICE_TYPE_PHONE, "")
            PlatformConfig.setWeixin(Constant.wxAppId, "")
            PlatformConfig.setWXFileProvider(application.packageName + ".fileprovider")
        }
    }

    override fun onCreate() {
        // The server address comes from the string resource base_url (res/values/strings.xml).
        // The hand-written R has no entry for it, so it is looked up by name.
        val baseUrlId = resources.getIdentifier("base_url", "string", packageName)
        check(baseUrlId != 0) { "string resource base_url is missing" }
        HttpConfig.baseUrl = getString(baseUrlId)
        super.onCreate()
    }
}
