package com.fenvinia.app.base

import android.content.res.Configuration
import android.content.res.Resources
import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.aac.CommonViewModel
import com.bs.base.base.CommonVMActivity
import com.bs.base.utils.SPUtil
import com.fenvinia.app.config.SPKeys
import com.fenvinia.app.config.token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 项目Activity基类：协程作用域（主线程，onDestroy 时取消）、登录检查、全局字体大小。
 */
abstract class BaseActivity<VM : CommonViewModel> : CommonVMActivity<VM>(), CoroutineScope by MainScope() {

    /**
     * 是否登录。没有 token 时，needLogin 为 true 则打开登录页；返回 false。
     */
    fun checkLogin(needLogin: Boolean): Boolean {
        if (token.isNullOrEmpty()) {
            if (needLogin) {
                ARouter.getInstance().build("/ui/account/login").navigation()
            }
            return false
        }
        return true
    }

    /**
     * Whether this screen's text follows the font size chosen in FontSizeActivity
     * (sp_all_text_size) through its configuration's font scale. Off by default: most screens
     * scale their text themselves (ArticleAdapter's big mode, MineFragment, the article WebView's
     * text zoom) and keep the device's font scale.
     */
    open fun isUseFontActivity(): Boolean {
        return false
    }

    /**
     * Sets the font scale before anything reads sp sizes from these resources: the saved choice
     * when isUseFontActivity() (nothing saved, or a value under 0.5, counts as 1.0), otherwise the
     * device's own. Activities may share one resources implementation, so the device's scale is
     * put back explicitly after a screen that changed it.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val scale = if (isUseFontActivity()) {
            val saved = SPUtil.getFloat(SPKeys.all_text_size, 1f)
            if (saved > 0.5f) saved else 1f
        } else {
            Resources.getSystem().configuration.fontScale
        }
        if (res.configuration.fontScale != scale) {
            val config = Configuration(res.configuration)
            config.fontScale = scale
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
