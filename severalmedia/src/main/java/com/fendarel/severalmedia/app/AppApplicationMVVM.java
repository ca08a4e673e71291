/*
 * Sets up process-wide services when the app starts: the default pull-to-refresh header and
 * footer, the crash screen, the event bus, the sharing platforms and push notifications. The
 * static block runs on class load, and then onCreate stores the instance for getInstance and calls
 * initSDK before initCrash. initSDK initializes UMConfigure first and then, depending on the
 * process, runs initPushSdk on a worker thread or inline. initPushSdk registers with the push
 * service and installs handlers that log messages and route custom-action clicks to
 * WebViewActivity.
 */
package com.fendarel.severalmedia.app;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fendarel.mvvmsmart.base.BaseApplicationMVVM;
import com.fendarel.mvvmsmart.crash.CaocConfig;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.ui.tab_bar.activity.TabBarActivity;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class AppApplicationMVVM extends BaseApplicationMVVM {

    /**
     * Set in onCreate, so getInstance returns null before that runs.
     */
    private static AppApplicationMVVM _instance;

    static {
        // Runs once when the class loads, so every SmartRefreshLayout made later without its own
        // header or footer gets a ClassicsHeader and a ClassicsFooter with drawables sized 20 and
        // the loading text set here.
        ClassicsFooter.REFRESH_FOOTER_LOADING = "加载中...";
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An app's application context is its Application object, so this cast holds.
        _instance = (AppApplicationMVVM) getApplicationContext();
        KLog.init(false);
        initSDK();
        //全局捕获异常
        initCrash();
        //事件总线配置
        LiveEventBus
                .config()
                .setContext(this)
                .lifecycleObserverAlwaysActive(true);

    }

    public static AppApplicationMVVM getInstance() {
        return _instance;
    }

    private void initCrash() {
        // A crash shows an error screen with details and a restart button that opens
        // TabBarActivity, with activities tracked for the report; minTimeBetweenCrashesMs limits
        // repeated crashes within 2000 ms.
        CaocConfig.Builder.create()
                .backgroundMode(0)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.ic_launcher)
                .restartActivity(TabBarActivity.class)
                .apply();
    }

    public void initSDK() {

        UMConfigure.setLogEnabled(true);
        // UMConfigure.init runs before the share platform and push setup that follows, using the
        // phone device type.
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // 微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //微信和QQ的FileProvider
        PlatformConfig.setWXFileProvider("com.fendarel.severalmedia.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.fendarel.severalmedia.fileprovider");
        Tencent.setIsPermissionGranted(true);
        // In the main process, push registration runs on a new thread to keep it off the startup
        // path, and the four vendor push channels are registered only here. Any other process
        // initializes push synchronously and registers no vendor channel.
        if (UMUtils.isMainProgress(this)) {
            //主进程中异步初始化推送SDK
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initPushSdk();
                }
            }).start();
            //初始化小米通道
            MiPushRegistar.register(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY", false);
            //初始化华为通道
            HuaWeiRegister.register(this);
            //初始化OPPO通道
            OppoRegister.register(this, "YOUR_OPPO_APP_KEY","YOUR_OPPO_APP_SECRET");
            //初始化VIVO通道
            VivoRegister.register(this);
        } else {
            //非主进程直接初始化推送SDK
            initPushSdk();
        }
    }

    /**
     * 初始化推送SDK
     */
    private void initPushSdk() {
        final PushAgent pushAgent = PushAgent.getInstance(this.getApplicationContext());
        //注册推送服务
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                KLog.i("注册成功 deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                KLog.i("注册失败 code:" + s + ", desc:" + s1);
            }
        });


        //消息处理
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                //打印推送消息的附加字段
                Map<String, String> map = msg.extra;
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    KLog.d("key:" + key + ";value:" + value);
                }
                return super.getNotification(context, msg);
            }
        };
        pushAgent.setMessageHandler(messageHandler);

        //消息点击动作
        UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                super.dealWithCustomAction(context, uMessage);
                KLog.d("dealWithCustomAction");
                //构造跳转的intent
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The context here may not be an Activity, and starting an activity from another
                // kind of context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Map<String, String> map = uMessage.extra;
                // Only three extras are copied: infoType becomes type, infoKey becomes id and
                // title becomes name, and all other keys are ignored. A missing key leaves that
                // entry out; for example, extras {infoType=2, infoKey=abc} give a bundle with
                // type=2 and id=abc and no name.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key != null && key.equals("infoType")) {
                        bundle.putString("type", value);
                    }
                    if (key != null && key.equals("infoKey")) {
                        bundle.putString("id", value);
                    }
                    if (key != null && key.equals("link")) {
                    }
                    if (key != null && key.equals("title")) {
                        bundle.putString("name", value);
                    }
                    if (key != null && key.equals("desc")) {
                    }
                }
                intent.putExtras(bundle);
                intent.setClass(context, WebViewActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // openActivity, launchApp and dismissNotification keep the default behavior and
                // only add a log line.
                super.openActivity(context, uMessage);
                KLog.d("openActivity");
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                KLog.d("launchApp");
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                KLog.d("dismissNotification");
            }
        };
        pushAgent.setNotificationClickHandler(clickHandler);

    }

}
