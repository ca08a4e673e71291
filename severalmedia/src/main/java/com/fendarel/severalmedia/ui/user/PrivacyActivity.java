/*
 * Shows an agreement page chosen by the intent. The "type" extra requests the matching channel
 * configuration from ConfigViewModel, and the "name" extra fills the title and the consent label.
 * When the configuration arrives, its content is rendered as HTML into the detail text view.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;
import android.text.Html;

import androidx.lifecycle.Observer;

import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.ChannelConfigBean;
import com.fendarel.severalmedia.databinding.ActivityPrivacyBinding;

/**
 * 隐私声明
 */
public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding, ConfigViewModel> {

    private String type;
    private String name;

    @Override
    public void initData() {
        super.initData();
        binding.setPresenter(new Presenter());
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            name = getIntent().getStringExtra("name");
            //获取配置管理信息
            viewModel.ChannelConfig(type);

            binding.title.setText(name);
            // "\b" inserts a backspace control character, not a space, between the label and the
            // name.
            binding.agreementUser.setText("我已阅读过\b" + name);

        }

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.liveData.observe(this, new Observer<ChannelConfigBean>() {
            @Override
            public void onChanged(ChannelConfigBean channelConfigBean) {
                // Html.fromHtml turns the markup into styled text, so tags in the content appear
                // as formatting rather than raw text.
                binding.tvSecretDetail.setText(Html.fromHtml(channelConfigBean.getData().getContent()));
            }
        });

    }

    public class Presenter {
        /**
         * Called from the layout through the presenter bound in initData.
         */
        public void finishPage() {
            finish();
        }

    }

}
