/* Stand-in for the Umeng OPPO push channel (org.android.agoo.oppo): only what the apps call. */
package org.android.agoo.oppo;

import android.content.Context;

/** Registers the OPPO push channel; there is no OPPO push service here, so it does nothing. */
public class OppoRegister {

    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
