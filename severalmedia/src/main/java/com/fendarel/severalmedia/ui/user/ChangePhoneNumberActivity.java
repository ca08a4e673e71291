/*
 * Changes the stored user's mobile number in two steps, wired as click listeners in initData. The
 * send button checks the number and asks the view model for an SMS code, and the observer keeps
 * the returned key in codeKey. The change button then passes that key, the typed code and a JSON
 * body to updateProductUserMobile. The body holds the saved id and the new number. The reply
 * message from mobileLiveData is toasted, and the screen stays open.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.bean.SendSmsBean;
import com.fendarel.severalmedia.databinding.ActivityChangePhoneNumberBinding;
import com.fendarel.severalmedia.utils.StringUtils;

public class ChangePhoneNumberActivity extends BaseActivity<ActivityChangePhoneNumberBinding, RegisteredViewModel> {

    /**
     * Set only by an SMS reply with status true; it is null before that and is passed unchecked to
     * updateProductUserMobile.
     */
    private String codeKey;

    @Override
    public void initData() {
        super.initData();
        setStateBar();
        initTitleBar("更换手机号", 0, null);

        binding.forgetSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = binding.mobile.getText().toString();
                // The untrimmed text is checked here, while the change button trims before
                // checking.
                if (!StringUtils.isPhone(mobile)) {
                    ToastUtils.showShort("手机号输入有误");
                    return;
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("mobile", mobile);
                viewModel.sendSms(jsonObject);
                binding.forgetSendButton.startTickWork();
            }
        });

        binding.changeMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = binding.mobile.getText().toString().trim();
                // The id saved under the key id in SPUtils, as the login flow in
                // BindAccountInfoActivity stores it; it goes into the body as read.
                String id = SPUtils.getInstance().getString("id");
                // There are no early returns: the if/else chain reaches the request only when both
                // the phone check and the code check pass.
                if (!StringUtils.isPhone(mobile)) {
                    ToastUtils.showShort("手机号输入有误");
                } else if (TextUtils.isEmpty(binding.code.getText().toString().trim())) {
                    ToastUtils.showShort("请填写验证码");
                } else {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("id", id);
                    jsonObject.addProperty("mobile", binding.mobile.getText().toString().trim());
                    // The code argument is the raw text; only the emptiness test used the trimmed
                    // form.
                    viewModel.updateProductUserMobile(codeKey, binding.code.getText().toString(), jsonObject);
                }
            }
        });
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

        // Every reply is toasted whatever its outcome, and unlike ChangePwdActivity the screen is
        // not closed.
        viewModel.mobileLiveData.observe(this, new Observer<GeneralBean>() {
            @Override
            public void onChanged(GeneralBean bean) {
                ToastUtils.showShort(bean.getMessage());
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_phone_number;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


}
