/*
 * Settings screen that shows the cache size, the app version and, when a user id is stored, an
 * account-cancel row, and sends the layout's clicks through the inner presenter. Version checks
 * and account cancellation only ask MineViewModel to do the work. Their answers come back through
 * LiveData observed in initViewObservable, which either compares versions or clears the stored
 * session and closes the screen. Shared preferences hold the session keys that are read here and
 * removed on log-off.
 */
package com.fendarel.severalmedia.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.VersionDetailBean;
import com.fendarel.severalmedia.databinding.ActivitySettingBinding;
import com.fendarel.severalmedia.ui.tab_bar.fragment.MineViewModel;
import com.fendarel.severalmedia.updata.DownLoadBuilder;
import com.fendarel.severalmedia.utils.AppUtils;
import com.fendarel.severalmedia.utils.DataCleanManager;
import com.fendarel.severalmedia.view.RxDialogSureCancel;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, MineViewModel> {

    @Override
    public void initData() {
        super.initData();
        // Click handlers in the layout are bound to this presenter, whose methods reach the outer
        // activity's binding and view model.
        binding.setPresenter(new SettingPresenter());
        setStateBar();

        initTitleBar("设置", 0, null);
        // If measuring the cache fails, the error is only printed and the label keeps its layout
        // text.
        try {
            String totalCache = DataCleanManager.getTotalCacheSize(this);
            binding.cleanCache.setText(totalCache);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.versionSetting.setText("V" + AppUtils.getVersionName(this));
        String id = SPUtils.getInstance().getString("id");
        // A non-empty stored id counts as a logged-in user; without one, the account-cancel row is
        // hidden with GONE so it takes no space.
        if (!TextUtils.isEmpty(id)) {
            binding.cannelAccount.setVisibility(View.VISIBLE);
        } else {
            binding.cannelAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.userLogOffLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true result removes the three session keys before "exit" is posted on the
                // "page" channel, then closes the screen; false leaves everything unchanged.
                if (aBoolean) {
                    SPUtils.getInstance().remove("data");
                    SPUtils.getInstance().remove("likeName");
                    SPUtils.getInstance().remove("id");
                    LiveEventBus
                            .get("page")
                            .post("exit");
                    finish();
                }
            }
        });

        viewModel.channelVersionLiveData.observe(this, new Observer<VersionDetailBean>() {
            @Override
            public void onChanged(VersionDetailBean versionDetailBean) {
                compareVersion(versionDetailBean);
            }
        });
    }

    /**
     * Compares the installed versionCode with the server number parsed as an int. With installed
     * 12 and server "13" the update dialog opens, while "12" or "11" only shows the up-to-date
     * toast. A number that is not a decimal integer makes Integer.valueOf throw.
     */
    private void compareVersion(VersionDetailBean versionDetail) {
        int currentCode = AppUtils.getVersionCode(this);
        int targetCode = Integer.valueOf(versionDetail.getNumber());
        if (currentCode < targetCode) {
            RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(SettingActivity.this);
            rxDialogSureCancel.setTitle("提示");
            rxDialogSureCancel.setContent("您不是最新版本，是否更新？");
            // Confirming starts the download of the package URL and then dismisses the dialog;
            // cancelling only dismisses it.
            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort("开始下载...");
                    downloadApk(versionDetail.getPackageUrl());
                    rxDialogSureCancel.cancel();
                }
            });
            rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rxDialogSureCancel.cancel();
                }
            });
            rxDialogSureCancel.show();
        } else {
            ToastUtils.showShort("您已经是最新版本！");
        }
    }

    //下载安装包
    private void downloadApk(String path) {
        // The download is named after the app's package name, and the URL comes from the server
        // version record.
        new DownLoadBuilder.Builder(this)
                .addUrl(path)
                .addDownLoadName(AppUtils.getAppPackageName(this))
                .addDscription("开始下载")
                .builder();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public class SettingPresenter {
        public void goFeedBack() {
            startActivity(FeedBackActivity.class);
        }

        /**
         * Does nothing when no id is stored, so a logged-out user cannot open account settings
         * from here.
         */
        public void goUpdateInformation() {
            String id = SPUtils.getInstance().getString("id");
            if (!TextUtils.isEmpty(id)) {
                startActivity(UpdateInformationActivity.class);
            }
        }

        public void goPrivacy() {
            // The privacy policy and the user agreement both open PrivacyActivity and differ only
            // in the "type" and "name" extras.
            Bundle bundle = new Bundle();
            bundle.putString("type", "privacyPolicy");
            bundle.putString("name", "隐私政策");
            startActivity(PrivacyActivity.class, bundle);
        }

        public void cleanCache() {
            DataCleanManager.clearAllCache(SettingActivity.this);
            // The label is set to "0k" directly instead of measuring the cache again after
            // clearing.
            binding.cleanCache.setText("0k");
            ToastUtils.showCustomShort("清理完成");
        }

        public void goUserAgreement() {
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", "userAgreement");
            bundle1.putString("name", "用户协议");
            startActivity(PrivacyActivity.class, bundle1);
        }

        public void changeFontSize() {
            startActivity(FontSizeActivity.class);
        }

        public void checkVersion() {
            // Only starts the request; the reply arrives through channelVersionLiveData and is
            // handled by compareVersion.
            viewModel.getChannelVersion();
        }

        public void cannelAccount() {
            RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(SettingActivity.this);
            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming only asks the view model to log off; clearing local data and
                    // closing happen later, when userLogOffLiveData delivers true.
                    viewModel.userLogOff();
                    rxDialogSureCancel.cancel();
                }
            });
            rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rxDialogSureCancel.cancel();
                }
            });
            rxDialogSureCancel.setTitle("注销账户");
            rxDialogSureCancel.setContent("确认注销健康江苏帐号？");
            rxDialogSureCancel.show();
        }
    }
}
