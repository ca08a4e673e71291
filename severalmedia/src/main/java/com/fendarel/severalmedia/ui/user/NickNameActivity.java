/*
 * Lets the user change their nickname. The Presenter reads the text field, rejects empty input and
 * sends the stored user id and the new nickname to MineViewModel as a JSON body. The activity
 * observes userLiveData for the reply. When the reply reports success, it shows the server
 * message, closes itself and posts "loginSuccess" on the "page" event channel.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.GeneralBean;
import com.fendarel.severalmedia.databinding.ActivityNickNameBinding;
import com.fendarel.severalmedia.ui.tab_bar.fragment.MineViewModel;

/**
 * 修改昵称
 */
public class NickNameActivity extends BaseActivity<ActivityNickNameBinding, MineViewModel> {


    @Override
    public void initData() {
        super.initData();
        // The layout calls changeUserName through this presenter, so it must be set before any
        // click can reach it.
        binding.setPresenter(new Presenter());
        setStateBar();
        initTitleBar("昵称", 0, null);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nick_name;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //修改昵称
        viewModel.userLiveData.observe(this, new Observer<GeneralBean>() {
            @Override
            public void onChanged(GeneralBean generalBean) {
                // A reply with a false status does nothing here, so the screen stays open for
                // another try.
                if (generalBean.isStatus()) {
                    ToastUtils.showShort(generalBean.getMessage());
                    finish();
                    // finish() only schedules destruction, so this post still runs after it.
                    LiveEventBus.get("page").post("loginSuccess");
                }
            }
        });
    }

    public class Presenter {
        //修改昵称
        public void changeUserName() {
            String nickName = binding.nicknameEd.getText().toString();
            // The user id comes from shared preferences under the key "id" and is sent as-is.
            String user_id = SPUtils.getInstance().getString("id");
            // TextUtils.isEmpty only catches a zero-length string, so input of only spaces such as
            // "  " is still sent.
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showShort("请输入昵称");
            } else {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", user_id);
                jsonObject.addProperty("likeName", nickName);
                viewModel.updateProductUser(jsonObject);
            }
        }
    }
}
