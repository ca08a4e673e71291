/*
 * Shows the change-password screen and, on save, passes the new password and its repeat to
 * AccountViewModel.changePw as typed, with no check of either field in this screen.
 */
package com.fenvinia.app.ui.account

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.toText
import com.fenvinia.app.ui.account.viewmodel.AccountViewModel
import kotlinx.android.synthetic.main.activity_change_p_w.*

class ChangePWActivity : BaseActivity<AccountViewModel>() {

    override fun setContentId(): Int {
        return R.layout.activity_change_p_w
    }

    override fun initViews() {
        titleView?.setTitleWhite("修改密码")

        tv_save.setOnClickListener {
            viewModel.changePw(et_pwd.toText,et_pwdAgain.toText)
        }
    }
}
