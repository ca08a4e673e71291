/* Stand-in for the Umeng vivo push channel (org.android.agoo.vivo): only what the apps call. */
package org.android.agoo.vivo;

import android.content.Context;

/** Registers the vivo push channel; there is no vivo push service here, so it does nothing. */
public class VivoRegister {

    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
