/* Stand-in for Umeng share (com.umeng.socialize): only what the apps call. Talks to no platform. */
package com.umeng.socialize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Login through WeChat/QQ. No platform SDK is present, so no platform counts as installed and a login
 * ends in the listener's onError.
 */
public class UMShareAPI {

    @SuppressLint("StaticFieldLeak")
    private static UMShareAPI sInstance;
    private UMShareConfig mShareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** False: no platform client can be reached from here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** Calls onStart, then onError: the platform is not available here. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, 0, new Throwable("not available"));
        }
    }

    public void setShareConfig(UMShareConfig config) {
        mShareConfig = config;
    }

    /** No platform screen is ever started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
