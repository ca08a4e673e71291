/*
 * Splash screen that gates the app behind an agreement dialog and fetches start data, then opens
 * the tab bar. On the first launch, agreeing fetches the start data and stores "isFirst", while
 * declining closes the screen. On later launches the data is fetched at once, and a deep link with
 * host "severalmedia" supplies type and id. When the data arrives, the observer stores it, may
 * clear saved user keys, fills the banner, and starts the countdown and a 5-second timer.
 * Whichever comes first, the timer or the skip button, calls startToMain, and the atomic flag lets
 * only one of them proceed.
 */
package com.fendarel.severalmedia.ui.splash;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.PolymerizeBean;
import com.fendarel.severalmedia.databinding.ActivitySplashBinding;
import com.fendarel.severalmedia.ui.tab_bar.activity.TabBarActivity;
import com.fendarel.severalmedia.ui.user.ConfigViewModel;
import com.fendarel.severalmedia.utils.AgreementDialog;
import com.fendarel.severalmedia.utils.AppUtils;
import com.stx.xhb.androidx.XBanner;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * describe : app 引导页面
 */

public class SplashActivity extends BaseActivity<ActivitySplashBinding, ConfigViewModel> {

    /**
     * A Timer cannot schedule anything once it has been cancelled, and cancelTimer cancels this
     * one for good.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    /**
     * Set by the first caller of startToMain, because the timer thread and the skip button can
     * race.
     */
    private final AtomicBoolean mainStarted = new AtomicBoolean(false);
    private PolymerizeBean polymerizeData;
    private String id;
    private String type;

    @Override
    public void initData() {
        super.initData();
        binding.setPresenter(new Presenter());

        // A missing "isFirst" reads as false, meaning the agreement has not been accepted yet.
        if (!SPUtils.getInstance().getBoolean("isFirst")) {
            showAgreeDialog();
        } else {
            // Sends the app version code and the stored "data" string, which is null when nothing
            // has been saved.
            viewModel.getStartData(String.valueOf(AppUtils.getVersionCode(this)), SPUtils.getInstance().getString("data", null));
            Uri data = getIntent().getData();
            // Without a URI this is a plain launch, and id and type stay null.
            if (data == null) {
                return;
            }
            // The sourceType decides which query parameter holds the id: "activity" reads id,
            // "works" reads worksId and "article" reads articleId. Any other type keeps type but
            // leaves id null.
            if ("severalmedia".equals(data.getHost())) {
                type = data.getQueryParameter("sourceType");
                if ("activity".equals(type)) {
                    id = data.getQueryParameter("id");
                }
                if ("works".equals(type)) {
                    id = data.getQueryParameter("worksId");
                }
                if ("article".equals(type)) {
                    id = data.getQueryParameter("articleId");
                }
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.polymerizeData.observe(this, new Observer<PolymerizeBean>() {
            @Override
            public void onChanged(PolymerizeBean data) {
                polymerizeData = data;
                // When the identity check fails, the stored "data", "likeName" and "id" entries
                // are removed.
                if (!data.isCheckUserIdentity()) {
                    SPUtils.getInstance().remove("data");
                    SPUtils.getInstance().remove("likeName");
                    SPUtils.getInstance().remove("id");
                }

                // A raw list, so each entry's toString() is used as the image URL when loading the
                // banner.
                List imgBannerList = data.getBootPage();
                if (imgBannerList != null && imgBannerList.size() > 0) {
                    binding.splashBanner.setBannerData(imgBannerList);
                    binding.splashBanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            Glide.with(SplashActivity.this)
                                    .load(imgBannerList.get(position).toString())
                                    .into((ImageView) view);
                        }
                    });
                }
                binding.countDown.start();

                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        startToMain();
                    }
                };

                // Fires after 5000 ms on the Timer's own background thread, not the main thread.
                timer.schedule(timerTask, 5 * 1000);
            }
        });
    }

    public class Presenter {

        /**
         * Bound through the layout's presenter as the skip action, and it takes the same path as
         * the timer.
         */
        public void goHomePage() {
            startToMain();
        }
    }

    private void cancelTimer() {
        // Cancels the task and then the timer, and clears the task reference so repeated calls are
        // harmless.
        if (this.timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (this.timer != null) {
            timer.cancel();
        }
    }

    private void startToMain() {
        // Before the start data arrives there is nothing to pass on, so skipping does nothing.
        if (null == polymerizeData) return;
        // Only the first caller, skip button or timer, goes on to open the tab bar.
        if (!mainStarted.compareAndSet(false, true)) return;
        cancelTimer();
        // With a deep link present, any running TabBarActivity is finished so that a new one
        // receives the id and type.
        if (!TextUtils.isEmpty(id) || !TextUtils.isEmpty(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("type", type);
            bundle.putSerializable("polymerizeData", polymerizeData);
            if (TabBarActivity.tabBarActivity != null)
                TabBarActivity.tabBarActivity.finish();
            startActivity(TabBarActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("polymerizeData", polymerizeData);
            startActivity(TabBarActivity.class, bundle);
        }
        // The splash closes in both branches, so going back does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that startToMain cannot fire after the activity is gone.
        cancelTimer();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 同意协议对话框
     */
    private void showAgreeDialog() {
        AgreementDialog.Builder builder = new AgreementDialog.Builder(this);
        builder.setOnClick(new AgreementDialog.ClickListenerInterface() {
            @Override
            public void onSure(AgreementDialog dialog) {
                // This path fetches the start data but does not read the intent's deep link, so id
                // and type stay null.
                viewModel.getStartData(String.valueOf(AppUtils.getVersionCode(SplashActivity.this)), SPUtils.getInstance().getString("data", null));
                dialog.dismiss();
                // Saved only on agreement, so a user who declines sees the dialog again next time.
                SPUtils.getInstance().put("isFirst", true);
            }

            @Override
            public void onCancel(AgreementDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }
}
