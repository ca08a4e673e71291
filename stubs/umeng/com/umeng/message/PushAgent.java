/* Stand-in for Umeng push (com.umeng.message): only what the apps call. Contacts no push service. */
package com.umeng.message;

import android.annotation.SuppressLint;
import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

/**
 * Push registration and the app's message handlers. There is no push service here, so registering
 * fails; the handlers are kept and can be fetched to hand them messages.
 */
public class PushAgent {

    @SuppressLint("StaticFieldLeak")
    private static PushAgent sInstance;

    private final Context mContext;
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    /** Always fails through {@link UPushRegisterCallback#onFailure}: no push service is available here. */
    public void register(UPushRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("not available", "no push service on this device");
        }
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }
}
