/* Stand-in for Umeng push (com.umeng.message): only what the apps call. */
package com.umeng.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import java.util.Map;

/** What a tap on a push notification does; the app subclasses it. */
public class UmengNotificationClickHandler {

    /** A custom action is the app's own: nothing by default. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    /** Opens the activity the message names, with its extra fields as intent extras. */
    public void openActivity(Context context, UMessage msg) {
        if (TextUtils.isEmpty(msg.activity)) {
            return;
        }
        Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(), msg.activity));
        start(context, intent, msg);
    }

    /** Brings the app up through its launcher activity, with the message's extra fields as intent extras. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            start(context, intent, msg);
        }
    }

    /** The notification was swiped away: nothing by default. */
    public void dismissNotification(Context context, UMessage msg) {
    }

    private static void start(Context context, Intent intent, UMessage msg) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (msg.extra != null) {
            for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w("UmengClickHandler", "cannot start " + intent, e);
        }
    }
}
