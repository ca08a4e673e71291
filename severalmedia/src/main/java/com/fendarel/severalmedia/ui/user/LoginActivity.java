/*
 * Runs the login screen, which offers three paths: password (MD5-hashed, through
 * productUserLogin), SMS code (through loginByCode with the codeKey from the SMS reply) and WeChat
 * through UMShareAPI. A successful login reply is stored in SPUtils under "data", and the screen
 * then requests user info. The user-info reply stores the profile fields, posts "loginSuccess" on
 * the LiveEventBus "page" channel and closes the screen. A failed WeChat login opens
 * BindAccountInfoActivity with the openid. A loading dialog is shown when a request starts and
 * dismissed on the user-info reply or on the WeChat failure branch.
 */
package com.fendarel.severalmedia.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.LoginBean;
import com.fendarel.severalmedia.bean.SendSmsBean;
import com.fendarel.severalmedia.databinding.ActivityLoginBinding;
import com.fendarel.severalmedia.utils.StringUtils;
import com.fendarel.severalmedia.view.RxDialogShapeLoading;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * Filled from a successful SMS reply, then sent with the typed code for SMS login.
     */
    private String codeKey;
    /**
     * Set when WeChat authorization completes. It is used for the WeChat login and handed to the
     * bind screen if that login fails.
     */
    private String openid;
    private RxDialogShapeLoading loading;
    @Override
    public void initData() {
        super.initData();
        binding.setPresenter(new Presenter());
        loading=new RxDialogShapeLoading(this);
        // The UMeng config is applied here, before any authorization request can run.
        shareSetConfig();
    }

    public class Presenter {
        public void finishPage() {
            finish();
        }

        public void login() {
            String name = binding.loginAccount.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            // The active login mode is read from llShowSms visibility, which goLoginCode toggles.
            if (binding.llShowSms.getVisibility() == View.VISIBLE) {
                String code = binding.loginYzm.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                } else {
                    viewModel.loginByCode(code, codeKey, name);
                    loading.show();
                }
            } else {
                String password = binding.loginPsd.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入密码");
                } else {
                    // The password is sent only in hashed form.
                    String md5 = StringUtils.md5Decode32(password);
                    viewModel.productUserLogin(md5, name);
                    loading.show();
                }
            }
        }

        public void goLoginCode() {
            // tvLoginType names the current mode and loginCode offers the other one. Each branch
            // swaps the visible input between the SMS code and the password.
            if (binding.llShowSms.getVisibility() == View.VISIBLE) {
                binding.llShowSms.setVisibility(View.GONE);
                binding.loginYzm.setVisibility(View.GONE);
                binding.loginPsd.setVisibility(View.VISIBLE);
                binding.tvLoginType.setText("账号密码登录");
                binding.loginCode.setText("手机验证码登录");
            } else {
                binding.llShowSms.setVisibility(View.VISIBLE);
                binding.loginYzm.setVisibility(View.VISIBLE);
                binding.loginPsd.setVisibility(View.GONE);
                binding.tvLoginType.setText("手机验证码登录");
                binding.loginCode.setText("账号密码登录");
            }
        }

        public void forgetPassword() {
            startActivity(ForgetPasswordActivity.class);
        }

        public void goRegistered() {
            startActivity(RegisteredActivity.class);
        }

        public void sendSms() {
            String mobile = binding.loginAccount.getText().toString();
            if (!StringUtils.isPhone(mobile)) {
                ToastUtils.showShort("手机号输入有误");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            viewModel.sendSms(jsonObject);
            // The countdown starts right after the request is issued, whatever the reply turns out
            // to be.
            binding.sendButton.startTickWork();
        }

        public void loginWX() {
            // WeChat and QQ share one request path, but onComplete acts only on WeChat results.
            requestUmAuthLogin(SHARE_MEDIA.WEIXIN);
        }
        public void loginQQ() {
            requestUmAuthLogin(SHARE_MEDIA.QQ);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The reply's data is stored without a status check, and then user info is requested.
        viewModel.liveData.observe(this, dataBean -> {
            SPUtils.getInstance().put("data", dataBean.getData());
            viewModel.getUserInfo();
        });
        viewModel.userInfoliveData.observe(this, dataBean -> {
            // The profile is stored under "likeName", "mobile" and "id", with the id converted to
            // a String.
            SPUtils.getInstance().put("likeName", dataBean.getUserModel().getLikeName());
            SPUtils.getInstance().put("mobile", dataBean.getUserModel().getMobile());
            SPUtils.getInstance().put("id", String.valueOf(dataBean.getUserModel().getId()));
            //发送登录成功通知
            LiveEventBus.get("page").post("loginSuccess");
            ToastUtils.showShort("登录成功");
            loading.dismiss();
            finish();
        });
        viewModel.smsCodeLiveData.observe(this, new Observer<SendSmsBean.DataBean>() {
            @Override
            public void onChanged(SendSmsBean.DataBean dataBean) {
                // Only successful replies show a message and keep the key.
                if (true == dataBean.isStatus()) {
                    ToastUtils.showShort(dataBean.getMessage());
                    codeKey = dataBean.getData();
                }
            }
        });
        //微信登录结果,失败时跳转绑定账号
        viewModel.LoginWXLiveData.observe(this, new Observer<LoginBean>() {
            @Override
            public void onChanged(LoginBean dataBean) {
                // A successful WeChat login joins the password-login path: the data is stored and
                // user info is fetched.
                if(dataBean.isStatus()){
                    SPUtils.getInstance().put("data", dataBean.getData());
                    viewModel.getUserInfo();
                }else {
                    ToastUtils.showShort(dataBean.getMessage());
                    loading.dismiss();
                    // The openid is passed under "openid". This screen then closes, so going back
                    // from the bind screen does not return here.
                    Bundle bundle=new Bundle();
                    bundle.putString("openid",openid);
                    startActivity(BindAccountInfoActivity.class,bundle);
                    finish();
                }
            }
        });
    }

    private void requestUmAuthLogin(SHARE_MEDIA share_media) {
        // The result of getPlatformInfo arrives in authListener.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, authListener);
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {}

        @Override
        public void onComplete(SHARE_MEDIA share_media, int actionType, Map<String, String> map) {
            // 只记录返回的字段名,不记录令牌等内容
            KLog.d("share_media:" + map.keySet());
            KLog.d("share_media:" + share_media);
            // A QQ result reaches this point but starts no login.
            if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                // If the map has no "openid" key, this is null and null is sent on.
                openid = map.get("openid");
                loading.show();
                viewModel.loginByWX(openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {}

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {}
    };
    private void shareSetConfig(){
        UMShareConfig config=new UMShareConfig();
        // Makes fetching platform user info go through authorization.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result forwarded so it can deliver the authorization
        // outcome to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
