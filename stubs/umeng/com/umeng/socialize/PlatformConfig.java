/* Stand-in for Umeng share (com.umeng.socialize): only what the apps call. */
package com.umeng.socialize;

/** The apps' keys for the share platforms; kept only, as this stand-in talks to no platform. */
public class PlatformConfig {

    private static String sWeixinAppId;
    private static String sWeixinFileProvider;
    private static String sQQAppId;
    private static String sQQFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
    }

    public static void setWXFileProvider(String authority) {
        sWeixinFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQAppId = appId;
    }

    public static void setQQFileProvider(String authority) {
        sQQFileProvider = authority;
    }
}
