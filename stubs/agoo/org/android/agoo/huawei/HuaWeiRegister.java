/* Stand-in for the Umeng Huawei push channel (org.android.agoo.huawei): only what the apps call. */
package org.android.agoo.huawei;

import android.app.Application;

/** Registers the Huawei push channel; there is no Huawei push service here, so it does nothing. */
public class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
