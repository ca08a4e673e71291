/* Stand-in for the Umeng Xiaomi push channel (org.android.agoo.xiaomi): only what the apps call. */
package org.android.agoo.xiaomi;

import android.content.Context;

/** Registers the Xiaomi push channel; there is no Xiaomi push service here, so it does nothing. */
public class MiPushRegistar {

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey, boolean international) {
    }
}
