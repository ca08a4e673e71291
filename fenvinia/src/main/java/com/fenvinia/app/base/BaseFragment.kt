/*
 * Gives the app's fragments one login check, built on the stored token, that can also open the
 * login route through ARouter.
 */
package com.fenvinia.app.base

import com.alibaba.android.arouter.launcher.ARouter
import com.bs.base.aac.CommonViewModel
import com.bs.base.base.CommonVMFragment
import com.fenvinia.app.config.token

/**
 * 项目Fragment基类
 */
abstract class BaseFragment<VM : CommonViewModel> : CommonVMFragment<VM>() {

    /**
     * 是否登录。没有 token 时，needLogin 为 true 则打开登录页；返回 false。
     */
    fun checkLogin(needLogin: Boolean): Boolean {
        if (token.isNullOrEmpty()) {
            if (needLogin) {
                // Navigation doesn't wait for a login to finish, so the caller still gets false
                // and has to ask again later.
                ARouter.getInstance().build("/ui/account/login").navigation()
            }
            return false
        }
        return true
    }
}
