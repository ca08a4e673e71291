/*
 * Drives the registration screen: the bound Presenter reads the form fields, checks them and hands
 * requests to RegisteredViewModel, while initViewObservable reacts to the two LiveData results.
 * Sending an SMS stores the returned key in codeKey. A later registration request carries that key
 * alongside the typed code, so the SMS step is expected to run first. A posted registration result
 * shows a toast and closes the screen.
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
import com.fendarel.severalmedia.databinding.ActivityRegisteredBinding;
import com.fendarel.severalmedia.utils.PwdCheckUtil;
import com.fendarel.severalmedia.utils.StringUtils;

public class RegisteredActivity extends BaseActivity<ActivityRegisteredBinding, RegisteredViewModel> {
    /**
     * Key returned with a successful SMS response. It is null until one arrives, and each new SMS
     * replaces the previous key. registered() sends whatever it holds at that moment.
     */
    private String codeKey;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_registered;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Gives the layout binding its Presenter; the Presenter's methods read the views directly
        // from binding.
        binding.setPresenter(new Presenter());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.smsCodeLiveData.observe(RegisteredActivity.this, new Observer<SendSmsBean.DataBean>() {
            @Override
            public void onChanged(SendSmsBean.DataBean data) {
                // The ViewModel posts here only when the outer response succeeded with non-null
                // data; this also checks the inner status before keeping the key.
                if (true == data.isStatus()) {
                    ToastUtils.showShort(data.getMessage());
                    codeKey = data.getData();
                }
            }
        });

        viewModel.liveData.observe(RegisteredActivity.this, new Observer<GeneralBean>() {
            @Override
            public void onChanged(GeneralBean data) {
                // Any value reaching liveData closes the screen; RegisteredViewModel posts to it
                // only responses whose status is true.
                ToastUtils.showShort("注册成功");
                finish();
            }
        });
    }

    public class Presenter {
        public void sendSms() {
            String mobile = binding.phoneNumber.getText().toString();
            boolean  isphone = StringUtils.isPhone(mobile);
            if (!isphone) { // 手机号错误
                ToastUtils.showShort("手机号输入有误");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);

            viewModel.sendSms(jsonObject);
            // The countdown starts as soon as the request is issued, before any reply arrives, so
            // it runs even if the request later fails.
            binding.sendButton.startTickWork();
        }

        public void registered() {
            boolean  isphone = StringUtils.isPhone(binding.phoneNumber.getText().toString().trim());
            // Checks run in a fixed order and only the first failing one is toasted: nickname,
            // phone, code, password, agreement box, then password strength.
            if (TextUtils.isEmpty(binding.nickname.getText().toString().trim())) {
                ToastUtils.showShort("请填写昵称");
            }
            else if (!isphone) { // 手机号错误
                ToastUtils.showShort("手机号输入有误");
            }
            else if (TextUtils.isEmpty(binding.yzm.getText().toString().trim())) {
                ToastUtils.showShort("请填写验证码");
            }
            else if (TextUtils.isEmpty(binding.password.getText().toString().trim())) {
                ToastUtils.showShort("请填写密码");
            }
            else if (!binding.cbRegisterAgree.isChecked()) {
                ToastUtils.showShort("请阅读并勾选协议");
            }
            else {
                // Strength is checked only after every field is present; a false result stops here
                // and nothing is sent.
                boolean strong = PwdCheckUtil.isContainAll(binding.password.getText().toString().trim());
                if (!strong)
                {
                    ToastUtils.showShort("必须包含大小写字母、数字且长度在8~16之间");
                    return;
                }
                KLog.e("strong--------" + strong);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("likeName", binding.nickname.getText().toString().trim());
                jsonObject.addProperty("mobile", binding.phoneNumber.getText().toString().trim());
                // The password goes out only after passing through StringUtils.md5Decode32, not as
                // the typed text.
                jsonObject.addProperty("password", StringUtils.md5Decode32(binding.password.getText().toString().trim()));
                // The email is not read from any view; it is the trimmed phone number with a fixed
                // domain suffix appended.
                jsonObject.addProperty("email", binding.phoneNumber.getText().toString().trim() + "@mail.example");

                // codeKey and the typed code travel as the auth key/value pair beside the JSON
                // body.
                viewModel.userRegister(codeKey, binding.yzm.getText().toString().trim(), jsonObject);
            }
        }

        public void goPrivacy() {
            Bundle bundle = new Bundle();
            bundle.putString("type", "privacyPolicy");
            bundle.putString("name", "隐私政策");
            startActivity(PrivacyActivity.class, bundle);
        }

        public void goUserAgreement() {
            Bundle bundle = new Bundle();
            bundle.putString("type", "userAgreement");
            bundle.putString("name", "用户协议");
            startActivity(PrivacyActivity.class, bundle);
        }

        public void finish() {
            // The qualified call is required because an unqualified finish() inside this inner
            // class would call this method itself.
            RegisteredActivity.this.finish();
        }

    }
}
