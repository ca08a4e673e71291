/*
 * Connects a WebView page to native code: the page's script calls these @JavascriptInterface
 * methods, and each method that answers builds a JsonObject and runs the page-named callback
 * function with it through AgentWeb. Other methods open native screens, close the web screen, or
 * show a share board. ROUTER_SHARE stores the parsed share data in a field that the board listener
 * reads when the user taps an entry, so a share must start before any tap is handled.
 */
package com.fendarel.severalmedia.ui.tab_bar.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.just.agentweb.AgentWeb;
import com.fendarel.mvvmsmart.utils.KLog;
import com.fendarel.mvvmsmart.utils.SPUtils;
import com.fendarel.severalmedia.bean.ShareBean;
import com.fendarel.severalmedia.ui.share.SharePosterActivity;
import com.fendarel.severalmedia.ui.user.LoginActivity;
import com.fendarel.severalmedia.ui.user.PersonalActivity;
import com.fendarel.severalmedia.ui.user.draft.ReportActivity;
import com.fendarel.severalmedia.ui.webview.WebViewActivity;
import com.fendarel.severalmedia.utils.AppUtils;
import com.fendarel.severalmedia.utils.Const;
import com.fendarel.severalmedia.utils.LinPhone;
import com.fendarel.severalmedia.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class AndroidInterface {
    private Activity context;
    private AgentWeb agent;
    /**
     * Bound to the main looper, so posted work runs on the UI thread, while the WebView calls
     * bridge methods on a thread of its own.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    /**
     * Share data of the latest ROUTER_SHARE call; a later call replaces it, and the board listener
     * uses whatever is stored when tapped.
     */
    private ShareBean bean;

    public AndroidInterface(AgentWeb agent, Activity context) {
        this.agent = agent;
        this.context = context;
    }

    /**
     * 获取设备基础信息
     */
    @JavascriptInterface
    public void ROUTERSOFT_SYS_DEVICE_INFO(String data, final String callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("os_name", "");
        jsonObject.addProperty("os_version", LinPhone.getDeviceAndroidVersion());
        jsonObject.addProperty("manufacturer", LinPhone.getDeviceManufacturer());
        jsonObject.addProperty("IMEI", LinPhone.getIMEI(context));
        jsonObject.addProperty("device_unique_id", "");
        jsonObject.addProperty("screen_width", LinPhone.getDeviceWidth(context));
        jsonObject.addProperty("screen_height", LinPhone.getDeviceHeight(context));
        jsonObject.addProperty("app_name", "");
        jsonObject.addProperty("app_version", AppUtils.getVersionCode(context));
        // Builds a script call from the callback name: a callback "onInfo" runs
        // onInfo({"os_name":"",...}), so the JSON arrives as an object literal, not as a string.
        agent.getJsAccessEntrace().quickCallJs(callback + "(" + jsonObject.toString() + ")");
    }

    /**
     * 获取用户token. Only a page of the app's own server (the scheme and host of base_url) gets it;
     * the page's address is read on the main thread, the WebView's own.
     */
    @JavascriptInterface
    public void ROUTERSOFT_USER_INFO(String data, final String callback) {
        // WebView.getUrl must run on the UI thread, so a call arriving elsewhere reposts itself to
        // the main handler and returns, and the reposted call continues below.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            deliver.post(() -> ROUTERSOFT_USER_INFO(data, callback));
            return;
        }
        Uri page = Uri.parse(String.valueOf(agent.getWebCreator().getWebView().getUrl()));
        Uri server = Uri.parse(Const.baseUrl());
        // Scheme and authority (host plus port) must both match base_url, so the same host on
        // another port or scheme fails; on a mismatch the callback is never run. TextUtils.equals
        // counts two nulls as equal.
        if (!TextUtils.equals(page.getScheme(), server.getScheme()) || !TextUtils.equals(page.getAuthority(), server.getAuthority())) {
            return;
        }
        // Token and user id are whatever is stored under the preference keys "data" and "id".
        String token = SPUtils.getInstance().getString("data");
        String userId = SPUtils.getInstance().getString("id");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Authorization", token);
        jsonObject.addProperty("userId", userId);
        agent.getJsAccessEntrace().quickCallJs(callback + "(" + jsonObject.toString() + ")");
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public void ROUTERSOFT_USER_LOGIN() {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 关闭
     */
    @JavascriptInterface
    public void ROUTERSOFT_FINISH_PAGE(String data, final String callback) {
        // Finishes the activity held in WebViewActivity's static field, not the context given to
        // this bridge.
        WebViewActivity.mActivity.finish();
    }

    /**
     * 获取客户端授权信息
     */
    @JavascriptInterface
    public void ROUTERSOFT_CLIENT(String data, final String callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Authorization", Const.AUTHORIZATION);
        agent.getJsAccessEntrace().quickCallJs(callback + "(" + jsonObject.toString() + ")");
    }

    @JavascriptInterface
    public void ROUTERSOFT_USER_PAGE(int position) {
        Intent intent2 = new Intent(context, PersonalActivity.class);
        // The page's number is passed unchanged as the "position" extra for PersonalActivity.
        intent2.putExtra("position", position);
        context.startActivity(intent2);
    }

    /**
     * 进入分享
     */
    @JavascriptInterface
    public void ROUTER_SHARE(String methods, final String callback) {
        KLog.e("methods----" + methods);
        // Gson throws on malformed JSON here, before the bean field is replaced.
        bean = new Gson().fromJson(methods, ShareBean.class);
        // 获取读写权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int check = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int size = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (check != PackageManager.PERMISSION_GRANTED || size != PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSION_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // The request uses code 123 and its result is not awaited: the share board below
                // opens whether or not access is granted.
                ActivityCompat.requestPermissions(context, PERMISSION_STORAGE, 123);
            }
        }
        ShareUtils.showShareView(context, bean.getTitle(), shareBoardlistener);
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
            if (null == bean) {
                return;
            }
            KLog.d("海报分享: " + platform + share_media);
            // 没有分享平台时为自定义按钮（海报分享、举报）
            if (share_media == null) {
                // Custom entries are told apart by keyword text: "海报分享" (poster share) opens the
                // poster screen with title, image and link, "举报" (report) opens the report screen,
                // and any other keyword does nothing.
                if (platform.mKeyword.equals("海报分享")) {
                    Intent intent = new Intent(context, SharePosterActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("img", bean.getImageUrl());
                    bundle.putString("url", bean.getShareUrl());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (platform.mKeyword.equals("举报")) {
                    Intent intent = new Intent(context, ReportActivity.class);
                    context.startActivity(intent);
                }
            } else {
                // A real platform was picked, so the SDK gets title, description, the app logo
                // reference and the share link.
                ShareUtils.shareSdk(context, bean.getTitle(), bean.getDesc(), "@mipmap/app_logo_icon", bean.getShareUrl(), share_media, umShareListener);
            }
        }
    };
    /**
     * All four callbacks are empty, so a platform share's outcome reaches neither the page nor the
     * log.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

}
