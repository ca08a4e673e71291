/*
 * Account and security screen: after the base setup it sets the title and binds a presenter whose
 * two click handlers open the phone-number change and password change activities, passing no data
 * to either.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;

import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivityUpdateInformationBinding;
import com.fendarel.severalmedia.ui.MainViewModel;

public class UpdateInformationActivity extends BaseActivity<ActivityUpdateInformationBinding, MainViewModel> {

    @Override
    public void initData() {
        super.initData();

        binding.setPresenter(new Presenter());
        setStateBar();
        initTitleBar("账号与安全", 0, null);

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_update_information;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public class Presenter {
        /**
         * Neither handler checks for a stored id, unlike SettingActivity's entry to this screen.
         */
        public void changeMobile() {
            startActivity(ChangePhoneNumberActivity.class);
        }
        public void changePwd() {
            startActivity(ChangePwdActivity.class);
        }
    }
}
