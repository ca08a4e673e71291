/*
 * Binds a phone account to the openid passed in the launching Intent, then logs the user in. The
 * Presenter is set on the layout binding so the layout can call its methods. sendSms asks for a
 * code, and the observer keeps the returned key in codeValue; loginWX later sends that key with
 * the typed code and a JSON body. A successful bind fires liveData, whose observer saves data and
 * requests user info. The user-info observer stores profile fields, posts loginSuccess on the page
 * bus, hides the loading dialog and finishes. If no successful SMS reply arrives before loginWX,
 * codeValue is still null.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.SendSmsBean;
import com.fendarel.severalmedia.databinding.ActivityBindAccountInfoBinding;
import com.fendarel.severalmedia.utils.PwdCheckUtil;
import com.fendarel.severalmedia.utils.StringUtils;
import com.fendarel.severalmedia.view.RxDialogShapeLoading;

/**
 * desc:绑定手机号界面
 */
public class BindAccountInfoActivity extends BaseActivity<ActivityBindAccountInfoBinding, LoginViewModel> {


    /**
     * Key from the SMS reply. It stays null until smsCodeLiveData delivers a reply with status
     * true, and it is passed to loginAndBind next to the typed code.
     */
    private String codeValue;
    private String openid;
    /**
     * Shown once loginWX submits, and dismissed in the user-info observer just before the screen
     * finishes.
     */
    private RxDialogShapeLoading loading;

    @Override
    public void initData() {
        super.initData();
        binding.setPresenter(new Presenter());

        loading = new RxDialogShapeLoading(this);

        // Null if the launching Intent has no openid extra; loginWX sends it as weChatToken.
        openid = getIntent().getStringExtra("openid");

    }


    public class Presenter {

        public void sendSms() {
            String mobile = binding.phoneNumber.getText().toString();
            // The check runs on the untrimmed text, while loginWX trims before checking.
            if (!StringUtils.isPhone(mobile)) {
                ToastUtils.showShort("手机号输入有误");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            viewModel.sendSms(jsonObject);
            // Runs only after the request is issued; an invalid number returns earlier and leaves
            // the button alone.
            binding.sendButton.startTickWork();

        }

        /**
         * Checks the fields in a fixed order and stops at the first failure with a single toast:
         * phone, code, nickname, password, repeat, match, then strength. For example, a valid
         * phone with an empty code shows only the code prompt.
         */
        public void loginWX() {
            boolean phone = StringUtils.isPhone(binding.phoneNumber.getText().toString().trim());
            KLog.d(  binding.passwordAgain.getText().toString().trim().equals(binding.password.getText().toString().trim())+"====="+binding.passwordAgain.getText().toString().trim()== binding.password.getText().toString().trim());

            if (!phone) {
                ToastUtils.showShort("手机号输入有误");
                return;
            } else if (TextUtils.isEmpty(binding.yzm.getText().toString().trim())) {
                ToastUtils.showShort("请填写验证码");
                return;
            } else if (TextUtils.isEmpty(binding.nickname.getText().toString().trim())) {
                ToastUtils.showShort("请填写昵称");
                return;
            } else if (TextUtils.isEmpty(binding.password.getText().toString().trim())) {
                ToastUtils.showShort("请填写密码");
                return;
            } else if (TextUtils.isEmpty(binding.passwordAgain.getText().toString().trim())) {
                ToastUtils.showShort("请再次输入密码");
                return;
            } else if (!binding.passwordAgain.getText().toString().trim().equals(binding.password.getText().toString().trim())) {
                ToastUtils.showShort("两次密码输入不一致");
                return;
            }

            // Each entry must pass PwdCheckUtil.isContainAll. On failure the toast states the rule
            // as upper and lower case letters plus digits, with a length of 8 to 16.
            boolean containAll = PwdCheckUtil.isContainAll(binding.password.getText().toString().trim());
            boolean containAllAgrain = PwdCheckUtil.isContainAll(binding.passwordAgain.getText().toString().trim());
            if (!containAll || !containAllAgrain) {
                ToastUtils.showShort("必须包含大小写字母、数字且长度在8~16之间");
                return;
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", binding.phoneNumber.getText().toString().trim());
            jsonObject.addProperty("weChatToken", openid);
            jsonObject.addProperty("likeName", binding.nickname.getText().toString().trim());
            // The password field holds the md5Decode32 result of the trimmed text, not the typed
            // text.
            jsonObject.addProperty("password", StringUtils.md5Decode32(binding.password.getText().toString().trim()));
            // The typed code and codeValue go as separate arguments outside the JSON body.
            viewModel.loginAndBind(binding.yzm.getText().toString().trim(), codeValue, jsonObject);

            loading.show();

        }

        public void finish() {
            BindAccountInfoActivity.this.finish();
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only a reply with status true updates codeValue; a false status is ignored without a
        // toast.
        viewModel.smsCodeLiveData.observe(this, new Observer<SendSmsBean.DataBean>() {
            @Override
            public void onChanged(SendSmsBean.DataBean bean) {
                if (true == bean.isStatus()) {
                    ToastUtils.showShort(bean.getMessage());
                    codeValue = bean.getData();
                }
            }
        });

        // Bind succeeded: bean.getData() is stored under the key data first, then user info is
        // requested, and its reply reaches the observer below.
        viewModel.liveData.observe(this, bean -> {
            SPUtils.getInstance().put("data", bean.getData());
            viewModel.getUserInfo();

        });

        // Last step of the login chain; the page bus message lets its observers react to
        // loginSuccess.
        viewModel.userInfoliveData.observe(this, bean -> {
            SPUtils.getInstance().put("likeName", bean.getUserModel().getLikeName());
            SPUtils.getInstance().put("mobile", bean.getUserModel().getMobile());
            // The id is stored as a string, and ChangePwdActivity and ChangePhoneNumberActivity
            // read it back with getString.
            SPUtils.getInstance().put("id", String.valueOf(bean.getUserModel().getId()));
            LiveEventBus.get("page").post("loginSuccess");
            ToastUtils.showShort("登录成功");
            loading.dismiss();
            finish();
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_account_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
