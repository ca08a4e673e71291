/*
 * Runs the password-reset screen. The layout calls a bound Presenter, whose sendSms checks the
 * phone number, asks the view model for an SMS code and starts the send button's countdown. The
 * SMS reply observer keeps the returned codeKey. changePassword checks the fields in a fixed
 * order, enforces the password rule, hashes the password and submits it with codeKey and the typed
 * code. Any reply on liveData shows its message and closes the screen. codeKey stays null until a
 * successful SMS reply arrives.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.bean.SendSmsBean;
import com.fendarel.severalmedia.databinding.ActivityForgetPasswordBinding;
import com.fendarel.severalmedia.utils.PwdCheckUtil;
import com.fendarel.severalmedia.utils.StringUtils;

/**
 * 忘记密码界面
 */

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding, RegisteredViewModel> {
    /**
     * Set only from a successful SMS reply, and passed along with the typed code when the password
     * is reset.
     */
    private String codeKey;

    @Override
    public void initData() {
        super.initData();
        // Gives the layout access to the Presenter, so button clicks reach the methods below
        // through data binding.
        binding.setPresenter(new Presenter());
    }

    public class Presenter {
        public void sendSms() {
            String mobile = binding.phoneNumber.getText().toString();
            if (!StringUtils.isPhone(mobile)) {
                ToastUtils.showShort("手机号输入有误");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            viewModel.sendSms(jsonObject);
            // The countdown starts as soon as the request is issued, without waiting for the
            // reply.
            binding.sendButton.startTickWork();
        }

        public void changePassword() {
            //获取手机号
            boolean phoneNumberBool = StringUtils.isPhone(binding.phoneNumber.getText().toString().trim());
            KLog.d(binding.passwordAgain.getText().toString().trim().equals(binding.password.getText().toString().trim()) + "=====" + binding.passwordAgain.getText().toString().trim() == binding.password.getText().toString().trim());
            // Checks run top to bottom and stop at the first failure, so only one message appears
            // per tap.
            if (!phoneNumberBool) {
                ToastUtils.showShort("手机号输入有误");
            } else if (TextUtils.isEmpty(binding.yzm.getText().toString().trim())) {
                ToastUtils.showShort("请填写验证码");
            } else if (TextUtils.isEmpty(binding.password.getText().toString().trim())) {
                ToastUtils.showShort("请填写密码");
            } else if (TextUtils.isEmpty(binding.passwordAgain.getText().toString().trim())) {
                ToastUtils.showShort("请再次输入密码");
            } else if (!binding.passwordAgain.getText().toString().trim().equals(binding.password.getText().toString().trim())) {
                ToastUtils.showShort("两次密码输入不一致");
            } else {
                boolean passWord1 = PwdCheckUtil.isContainAll(binding.password.getText().toString().trim());
                boolean passWord2 = PwdCheckUtil.isContainAll(binding.passwordAgain.getText().toString().trim());
                if (!(passWord1 && passWord2)) {
                    // The message states the rule PwdCheckUtil enforces: upper- and lower-case
                    // letters, digits, and a length of 8 to 16.
                    ToastUtils.showShort("必须包含大小写字母、数字且长度在8~16之间");
                    return;
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("mobile", binding.phoneNumber.getText().toString().trim());
                // The password is passed through StringUtils.md5Decode32 before it goes into the
                // request body.
                jsonObject.addProperty("password", StringUtils.md5Decode32(binding.password.getText().toString().trim()));
                // codeKey and the typed code go as separate arguments, outside the JSON body.
                viewModel.forgetPassword(codeKey, binding.yzm.getText().toString().trim(), jsonObject);
            }
        }

        public void finish() {
            ForgetPasswordActivity.this.finish();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.smsCodeLiveData.observe(this, new Observer<SendSmsBean.DataBean>() {
            @Override
            public void onChanged(SendSmsBean.DataBean dataBean) {
                // Only successful replies show a message and store the key. Failed replies are
                // ignored here.
                if (true == dataBean.isStatus()) {
                    ToastUtils.showShort(dataBean.getMessage());
                    codeKey = dataBean.getData();
                }
            }
        });
        viewModel.liveData.observe(this, new Observer<GeneralBean>() {
            @Override
            public void onChanged(GeneralBean dataBean) {
                // The reply's status is not checked: any reply shows its message and closes the
                // screen.
                ToastUtils.showShort(dataBean.getMessage());
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
