/*
 * Shows the account and security menu. Its two rows open the change-password and change-mobile
 * routes through ARouter. Nothing on this screen checks login state first.
 */
package com.fenvinia.app.ui.mine

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.mine.viewmodel.MineViewModel
import kotlinx.android.synthetic.main.activity_security.*

class SecurityActivity : BaseActivity<MineViewModel>() {

    override fun initViews() {

        titleView?.setTitleWhite("账号与安全")
        rl_pwd.setOnClickListener {
            ARouter.getInstance().build("/ui/account/changePW").navigation()
        }
        rl_mobile.setOnClickListener {
            ARouter.getInstance().build("/ui/account/changeMobile").navigation()
        }
    }

    override fun setContentId(): Int {
        return R.layout.activity_security
    }
}
