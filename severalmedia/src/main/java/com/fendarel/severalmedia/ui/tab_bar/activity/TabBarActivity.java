/*
 * Hosts the app's main screen, where five tab fragments swap inside the frameLayout container and
 * a row of bottom buttons, each paired with a "Click" highlight view, marks the selected tab.
 * initData keeps a static handle to the running instance and reads the PolymerizeBean passed at
 * start. It then requests runtime permissions, forwards a type/id link to WebViewActivity, clears
 * restored fragments from the container and builds the nested FragmentTabAdapter, which shows the
 * home fragment first. Button taps and "page" events from LiveEventBus both reach
 * tabAdapter.setCurrentFragment, and each button switch releases all JC video players, as does
 * onPause. getResources applies an in-app font scale from SPUtils, and a newer version number in
 * the start data opens a dialog that downloads the package through DownLoadBuilder.
 */
package com.fendarel.severalmedia.ui.tab_bar.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.mvvmsmart.utils.ToastUtils;
import com.fendarel.severalmedia.BR;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.PolymerizeBean;
import com.fendarel.severalmedia.bean.VersionDetailBean;
import com.fendarel.severalmedia.databinding.ActivityTabBarBinding;
import com.fendarel.severalmedia.ui.MainViewModel;
import com.fendarel.severalmedia.ui.tab_bar.fragment.ActivityAndVoteFragment;
import com.fendarel.severalmedia.ui.tab_bar.fragment.HomeMainFragment;
import com.fendarel.severalmedia.ui.tab_bar.fragment.MineFragment;
import com.fendarel.severalmedia.ui.tab_bar.fragment.ProjectHomeFragment;
import com.fendarel.severalmedia.ui.tab_bar.fragment.VideoHomeFragment;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.fendarel.severalmedia.updata.DownLoadBuilder;
import com.fendarel.severalmedia.utils.AppUtils;
import com.fendarel.severalmedia.utils.Const;
import com.fendarel.severalmedia.view.RxDialogSureCancel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class TabBarActivity extends BaseActivity<ActivityTabBarBinding, MainViewModel> {

    private PolymerizeBean polymerizeData;
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter tabAdapter;
    /**
     * Set in initData and cleared in onDestroy only while it still points at this instance, so
     * destroying an older instance does not wipe the handle of a newer one.
     */
    public static TabBarActivity tabBarActivity;
    /**
     * Tab list read by commitAllowingStateLoss and hideAllFragment, where each fragment's tag is
     * its index as a string.
     */
    private List<Fragment> mFragments;
    /**
     * Stays 0 until initData reads it, and getResources applies only values above 0.5, so 0 (the
     * stored default) keeps the system font scale.
     */
    private float fontSizeScale;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tab_bar;
    }

    @Override
    public void initData() {
        tabBarActivity = this;
        // Null when the intent lacks the extra; HomeMainFragment.getInstance then receives null
        // and the version check at the end of initData is skipped.
        polymerizeData = (PolymerizeBean) getIntent().getSerializableExtra("polymerizeData");
        requestPermissions();
        checkUrlScheme();
        // Fragments restored by the system into the tab container are removed, so only the new
        // instances below are shown.
        FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored != null && restored.getId() == R.id.frameLayout) {
                restoredTransaction.remove(restored);
            }
        }
        restoredTransaction.commitAllowingStateLoss();
        // The position in this list is the number each button passes to setCurrentFragment: 0
        // home, 1 activity, 2 video, 3 project, 4 mine.
        fragments = new ArrayList<>();
        fragments.add(HomeMainFragment.getInstance(polymerizeData));
        fragments.add(new ActivityAndVoteFragment());
        fragments.add(new VideoHomeFragment());
        fragments.add(new ProjectHomeFragment());
        fragments.add(new MineFragment());
        // The constructor adds fragment 0 to the container at once, so it must run after the
        // restored fragments are removed and before tabChange wires the buttons that call into the
        // adapter.
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.frameLayout);
        tabChange();
        // getResources calls made before this line still see 0f and therefore leave the font scale
        // alone.
        fontSizeScale = SPUtils.getInstance().getFloat(Const.CHANGE_FONT_SIZE, 0f);

        //监测新版本
        // FontSizeActivity and the crash restart start this screen without the start data.
        if (polymerizeData != null) compareVersion(polymerizeData.getLastVersion());
    }

    private void checkUrlScheme() {
        // Both extras must be non-empty for the web screen to open; the name passed on is always
        // an empty string.
        String type = getIntent().getStringExtra("type");
        String id = getIntent().getStringExtra("id");
        KLog.d("type:" + type + "id:" + id);
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)) {
            Bundle bundle;
            bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("id", id);
            bundle.putString("name", "");
            startActivity(WebViewActivity.class, bundle);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // 根据事件切换到对应的tab
        LiveEventBus.get("page", String.class).observe(this, s -> {
            // Only "home_fragment" and "activity_fragment" are handled and any other value is
            // ignored; performClick runs the same listener as a tap, so the fragment, highlight
            // views and video release stay consistent.
            if (s.equals("home_fragment")) {
                binding.home.performClick();
            } else if (s.equals("activity_fragment")) {
                binding.activity.performClick();
            }
        });
    }

    /**
     * TODO:比较版本号
     */
    private void compareVersion(final VersionDetailBean versionDetail) {
        // Installed version code, compared as an int with the server's number string parsed by
        // Integer.valueOf, which throws NumberFormatException for a non-numeric string.
        int versionCode = AppUtils.getVersionCode(this);
        Log.e("AAA", "versionCode=" + versionCode);
        Log.e("AAA", "222versionCode=" + versionDetail.getNumber());
        // Only a strictly higher server number shows the dialog: installed 12 with server "13"
        // shows it, while "12" or "11" shows nothing.
        if (versionCode < Integer.valueOf(versionDetail.getNumber())) {
            RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
            rxDialogSureCancel.setTitle("提示");
            rxDialogSureCancel.setContent("您不是最新版本，是否更新？");
            // Confirming starts the download and then dismisses the dialog; the cancel button
            // below only dismisses it.
            rxDialogSureCancel.getSureView().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort("开始下载...");
                            downloadApk(versionDetail.getPackageUrl());
                            rxDialogSureCancel.cancel();
                        }
                    });
            rxDialogSureCancel.getCancelView()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rxDialogSureCancel.cancel();
                        }
                    });
            rxDialogSureCancel.show();
        }
    }

    /**
     * TODO:下载apk
     */
    private void downloadApk(String url) {
        // Configures the download with the given URL, using the app's package name as the download
        // name; builder() ends the chain.
        new DownLoadBuilder.Builder(this)
                .addUrl(url)
                .addDownLoadName(AppUtils.getAppPackageName(this))
                .addDscription("开始下载")
                .builder();
    }

    /**
     * TODO: tab切换
     */
    private void tabChange() {
        // Each of the five listeners follows one pattern: switch the fragment, hide the tapped
        // plain button and show its highlight, show the other plain buttons and hide their
        // highlights, then release all video players so no player keeps running after leaving a
        // tab.
        binding.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabAdapter.setCurrentFragment(0);
                binding.home.setVisibility(View.GONE);
                binding.activity.setVisibility(View.VISIBLE);
                binding.video.setVisibility(View.VISIBLE);
                binding.project.setVisibility(View.VISIBLE);
                binding.mine.setVisibility(View.VISIBLE);
                binding.homeClick.setVisibility(View.VISIBLE);
                binding.activityClick.setVisibility(View.GONE);
                binding.projectClick.setVisibility(View.GONE);
                binding.mineClick.setVisibility(View.GONE);
                binding.videoClick.setVisibility(View.GONE);
                JCVideoPlayerStandard.releaseAllVideos();
            }
        });

        binding.activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabAdapter.setCurrentFragment(1);
                binding.home.setVisibility(View.VISIBLE);
                binding.activity.setVisibility(View.GONE);
                binding.video.setVisibility(View.VISIBLE);
                binding.project.setVisibility(View.VISIBLE);
                binding.mine.setVisibility(View.VISIBLE);
                binding.homeClick.setVisibility(View.GONE);
                binding.activityClick.setVisibility(View.VISIBLE);
                binding.projectClick.setVisibility(View.GONE);
                binding.mineClick.setVisibility(View.GONE);
                binding.videoClick.setVisibility(View.GONE);
                JCVideoPlayerStandard.releaseAllVideos();
            }
        });

        binding.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabAdapter.setCurrentFragment(2);
                binding.home.setVisibility(View.VISIBLE);
                binding.activity.setVisibility(View.VISIBLE);
                binding.project.setVisibility(View.VISIBLE);
                binding.mine.setVisibility(View.VISIBLE);
                binding.video.setVisibility(View.GONE);
                binding.homeClick.setVisibility(View.GONE);
                binding.activityClick.setVisibility(View.GONE);
                binding.projectClick.setVisibility(View.GONE);
                binding.mineClick.setVisibility(View.GONE);
                binding.videoClick.setVisibility(View.VISIBLE);
                JCVideoPlayerStandard.releaseAllVideos();
            }
        });

        binding.mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mine is index 4 and project, wired below, is index 3; the listeners are not
                // written in index order.
                tabAdapter.setCurrentFragment(4);
                binding.home.setVisibility(View.VISIBLE);
                binding.activity.setVisibility(View.VISIBLE);
                binding.video.setVisibility(View.VISIBLE);
                binding.project.setVisibility(View.VISIBLE);
                binding.mine.setVisibility(View.GONE);
                binding.homeClick.setVisibility(View.GONE);
                binding.activityClick.setVisibility(View.GONE);
                binding.projectClick.setVisibility(View.GONE);
                binding.mineClick.setVisibility(View.VISIBLE);
                binding.videoClick.setVisibility(View.GONE);
                JCVideoPlayerStandard.releaseAllVideos();
            }
        });

        binding.project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabAdapter.setCurrentFragment(3);
                binding.home.setVisibility(View.VISIBLE);
                binding.activity.setVisibility(View.VISIBLE);
                binding.video.setVisibility(View.VISIBLE);
                binding.video.setVisibility(View.VISIBLE);
                binding.project.setVisibility(View.GONE);
                binding.mine.setVisibility(View.VISIBLE);
                binding.video.setVisibility(View.VISIBLE);
                binding.homeClick.setVisibility(View.GONE);
                binding.activityClick.setVisibility(View.GONE);
                binding.projectClick.setVisibility(View.VISIBLE);
                binding.mineClick.setVisibility(View.GONE);
                binding.videoClick.setVisibility(View.GONE);
                JCVideoPlayerStandard.releaseAllVideos();
            }
        });
    }

    /**
     * 初始化底部按钮栏
     */
    private void initBottomTab() {
        // The index that onSelected receives is used by commitAllowingStateLoss both as the
        // fragment tag and as the position in mFragments.
        binding.pagerBottomTab.material()
                .addItem(R.drawable.yingyong, "应用")
                .addItem(R.drawable.huanzhe, "工作")
                .addItem(R.drawable.xiaoxi_select, "消息")
                .addItem(R.drawable.wode_select, "我的")
                .addItem(R.drawable.wode_select, "我的")
                .setDefaultColor(ContextCompat.getColor(this, R.color.textColorVice))
                .build()
                .addTabItemSelectedListener(new OnTabItemSelectedListener() {
                    @Override
                    public void onSelected(int index, int old) {
                        commitAllowingStateLoss(index);
                    }

                    @Override
                    public void onRepeat(int index) {

                    }
                });
    }

    /**
     * Hides every tagged fragment in one transaction, then either shows the fragment tagged with
     * the index or adds mFragments.get(index) under that tag; for example, tab 2 is added as "2",
     * so findFragmentByTag finds it on later selections and it is shown instead of being added
     * again.
     */
    private void commitAllowingStateLoss(int index) {

        hideAllFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + index);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frameLayout, mFragments.get(index), "" + index);
        }
        // Allowing state loss lets the switch run after the state is saved, but the change is lost
        // if the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Walks indexes 0 to size-1 and skips any index with no tagged fragment added yet.
     */
    private void hideAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 使用应用内设置的字体大小
     */
    @Override
    public Resources getResources() {
        // Runs on every resource lookup; it changes the Configuration object obtained here and
        // pushes it back with updateConfiguration, so the chosen scale is reapplied each time.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // The comparison is strict, so a stored 0.5 is ignored just like the default 0.
        if (fontSizeScale > 0.5) {
            configuration.fontScale = fontSizeScale;  //1标准字体，0.85偏小，1.15偏大
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits one Boolean for the whole request, true only when every listed
        // permission is granted.
        rxPermission.request("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.READ_PHONE_STATE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A denial only shows a toast; the screen carries on either way.
                        if (!aBoolean) {
                            ToastUtils.showShort("您已禁止授予权限，会导致个别功能无法使用！");
                            return;
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tabBarActivity == this) {
            tabBarActivity = null;
        }
    }

    /**
     * Keeps every added tab fragment attached in one container and switches by show/hide rather
     * than replace, so each fragment keeps its views and state between switches.
     */
    static class FragmentTabAdapter {
        /**
         * Starts at 0, matching the fragment the constructor adds.
         */
        private int currentTab;// 当前Tab页面索引
        private int fragmentContentId;// Fragment内容容器
        private FragmentActivity fragmentActivity;
        private List<Fragment> fragments;// Fragment集合
        private OnTabChangeListener onTabChangeListener;// 切换Tab的监听器

        /**
         * 构造方法
         *
         * @param fragments 各个Tab对应的Fragment
         */
        public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments,
                                  int fragmentContentId) {

            this.fragments = fragments;  //这是一个ArrayList fragment 的集合
            this.fragmentActivity = fragmentActivity;
            this.fragmentContentId = fragmentContentId;

            // Fragment 0 is added without a tag; an exception thrown by the commit is caught and
            // printed, and construction still completes.
            FragmentTransaction ft = fragmentActivity.getSupportFragmentManager()
                    .beginTransaction();
            ft.add(fragmentContentId, fragments.get(0));//显示第一个Fragment
            try {
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (onTabChangeListener != null) {
                onTabChangeListener.OnTabChanged(0);
            }
        }

        /**
         * 切换Fragment
         */
        private void showTab(int index) {
            // Builds and commits one transaction per fragment, showing the one at index and hiding
            // the others, so five fragments give five queued transactions that run in order.
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction ft = obtainFragmentTransaction(index);
                if (index == i) {
                    ft.show(fragment);
                } else {
                    ft.hide(fragment);
                }
                ft.commitAllowingStateLoss();
            }
            // Updated only after the transactions are queued, so getCurrentFragment still returns
            // the old tab until this line.
            currentTab = index; // 更新目标tab为当前tab
        }

        /**
         * 获取一个FragmentTransaction
         */
        private FragmentTransaction obtainFragmentTransaction(int index) {
            // Each call begins a fresh transaction from the activity's fragment manager.
            return fragmentActivity.getSupportFragmentManager()
                    .beginTransaction();
        }

        /**
         * 获取当前Tab索引
         */
        public int getCurrentTab() {
            return currentTab;
        }

        /**
         * 获取当前Fragment
         */
        public Fragment getCurrentFragment() {
            // Throws IndexOutOfBoundsException if currentTab is outside the list, which cannot
            // happen while it is only set from a valid index.
            return fragments.get(currentTab);
        }

        /**
         * 设置当前显示指定Fragment
         */
        public void setCurrentFragment(int index) {
            // An index outside 0 to fragments.size()-1 throws here, before anything changes.
            Fragment fragment = fragments.get(index);

            FragmentTransaction ft = obtainFragmentTransaction(index);

            // onPause and onResume are called directly on the fragments because hide and show do
            // not move a fragment through its lifecycle; the tabs get these callbacks on each
            // switch.
            getCurrentFragment().onPause(); // 暂停当前tab
            // Example: from tab 0 to tab 2 with video not yet added, the home fragment gets
            // onPause, video is added through ft, showTab(2) shows video and hides the rest, and
            // currentTab becomes 2.
            if (fragment.isAdded()) {
                fragment.onResume(); // 启动目标tab的onResume()
            } else {
                ft.add(fragmentContentId, fragment); // 添加一个新的Fragment
            }
            showTab(index); // 显示目标tab
            ft.commitAllowingStateLoss();

            // 切换Tab的监听器
            if (onTabChangeListener != null) {
                // Receives the new index after every switch made through this method.
                onTabChangeListener.OnTabChanged(index);
            }
        }

        /**
         * 设置切换Tab的监听器
         */
        public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
            // Only one listener is kept; a later call replaces it.
            this.onTabChangeListener = onTabChangeListener;
        }

        /**
         * 切换Tab的监听器
         */
        public static abstract class OnTabChangeListener {
            public abstract void OnTabChanged(int index);
        }
    }
}
