/*
 * Resets the stored user's password after SMS verification. initData sets a Presenter on the
 * layout binding. sendSms checks the number and requests a code, and the smsCodeLiveData observer
 * keeps the returned key in codeKey. save checks the form, builds a body from the saved id and
 * likeName plus the new password, and calls updateProductUser with codeKey and the typed code. The
 * mobileLiveData reply is toasted and the screen finishes without inspecting the reply.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.bean.SendSmsBean;
import com.fendarel.severalmedia.databinding.ActivityChangePwdBinding;
import com.fendarel.severalmedia.utils.StringUtils;

/**
 * desc:修改密码页面
 */
public class ChangePwdActivity extends BaseActivity<ActivityChangePwdBinding, RegisteredViewModel> {

    /**
     * Null until an SMS reply with status true arrives; save passes it as is.
     */
    private String codeKey;

    @Override
    public void initData() {
        super.initData();
        setStateBar();
        initTitleBar("修改密码", 0, null);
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
            binding.sendButton.startTickWork();

        }

        /**
         * Stops at the first failed check with one toast, in this order: phone, code, new
         * password, then match.
         */
        public void save() {

            String mobile = binding.phoneNumber.getText().toString().trim();
            // The saved id and likeName come from the SPUtils entries written at login and are
            // sent back unchanged with the new password.
            String id = SPUtils.getInstance().getString("id");
            if (!StringUtils.isPhone(mobile)) {
                ToastUtils.showShort("手机号输入有误");
                return;
            } else if (TextUtils.isEmpty(binding.yzm.getText().toString().trim())) {
                ToastUtils.showShort("请填写验证码");
                return;
            } else if (TextUtils.isEmpty(binding.newPassword.getText().toString().trim())) {
                ToastUtils.showShort("请填写密码");
                return;
            } else if (!binding.password.getText().toString().equals(binding.newPassword.getText().toString())) {
                ToastUtils.showShort("两次密码输入不一致");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", id);
            jsonObject.addProperty("likeName", SPUtils.getInstance().getString("likeName"));
            jsonObject.addProperty("mobile", mobile);
            // Only the trimmed newPassword text is sent, through md5Decode32.
            jsonObject.addProperty("password", StringUtils.md5Decode32(binding.newPassword.getText().toString().trim()));

            viewModel.updateProductUser(codeKey, binding.yzm.getText().toString(), jsonObject);
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.smsCodeLiveData.observe(this, new Observer<SendSmsBean.DataBean>() {
            @Override
            public void onChanged(SendSmsBean.DataBean bean) {
                if (true == bean.isStatus()) {
                    ToastUtils.showShort(bean.getMessage());
                    codeKey = bean.getData();
                }
            }
        });

        // After showing its message, any reply delivered here finishes the screen, success or not.
        viewModel.mobileLiveData.observe(this, new Observer<GeneralBean>() {
            @Override
            public void onChanged(GeneralBean bean) {
                ToastUtils.showShort(bean.getMessage());
                finish();
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


}
