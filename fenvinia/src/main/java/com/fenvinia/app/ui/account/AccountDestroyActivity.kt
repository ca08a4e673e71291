/*
 * Shows the account-closing agreement screen and, once the user confirms a two-button prompt, asks
 * the shared AccountViewModel to close the account.
 */
package com.fenvinia.app.ui.account

import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.ui.account.viewmodel.AccountViewModel
import com.fenvinia.app.util.DialogHelper
import kotlinx.android.synthetic.main.activity_account_destroy.*

class AccountDestroyActivity : BaseActivity<AccountViewModel>() {

    override fun initViews() {
        titleView?.setTitleWhite("注销协议")

        btn_commit.setOnClickListener {
            // The first action is empty, so only the second button calls accountDestroy.
            DialogHelper.getTwoButtonDialog(
                this,
                "提示",
                "是否注销账号？",
                {},
                { viewModel.accountDestroy() }).show()
        }

    }

    override fun setContentId(): Int {
        return R.layout.activity_account_destroy
    }
}
