/* Stand-in for the QQ open SDK (com.tencent.tauth): only what the apps call. Talks to no server. */
package com.tencent.tauth;

/** The QQ SDK entry point; only the privacy-consent switch is used. */
public class Tencent {

    private static boolean sPermissionGranted;

    private Tencent() {
    }

    /** Records that the user agreed to the privacy policy, which the SDK requires before it runs. */
    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }
}
