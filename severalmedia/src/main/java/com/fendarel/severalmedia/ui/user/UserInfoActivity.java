/*
 * Profile screen that shows the stored nickname and mobile number and binds a presenter whose
 * handlers open the nickname and sex editors.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;

import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.databinding.ActivityUserInfoBinding;
import com.fendarel.severalmedia.ui.MainViewModel;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, MainViewModel> {

    @Override
    public void initData() {
        super.initData();

        setStateBar();
        initTitleBar("个人资料", 0, null);

        binding.setPresenter(new Presenter());
        // Both values are read from shared preferences under "likeName" and "mobile" only here.
        // Nothing in this class reloads them, so edits made elsewhere appear only when initData
        // runs again.
        String nickName = SPUtils.getInstance().getString("likeName");
        String mobile = SPUtils.getInstance().getString("mobile");
        binding.nickname.setText(nickName);
        binding.phone.setText(mobile);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    public class Presenter {
        public void goChangeNickNamePage() {
            startActivity(NickNameActivity.class);
        }
        public void goChangeSexPage() {
            startActivity(SelectSexActivity.class);
        }
        public void goChangeMobile() {

        }
    }
}
