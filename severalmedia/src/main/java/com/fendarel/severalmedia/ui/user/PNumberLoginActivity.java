/*
 * Shows the phone-number login layout bound to MainViewModel through the layout variable
 * viewModel, and declares no data loading, presenter or observers of its own.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;

import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivityPnumberLoginBinding;
import com.fendarel.severalmedia.ui.MainViewModel;

public class PNumberLoginActivity extends BaseActivity<ActivityPnumberLoginBinding, MainViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pnumber_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
