/* Stand-in for Umeng share (com.umeng.socialize): only what the apps call. */
package com.umeng.socialize;

/** Options for logins through the platforms. */
public class UMShareConfig {

    private boolean mNeedAuthOnGetUserInfo;

    /** Whether getting the user's info first asks the user to authorize again. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        mNeedAuthOnGetUserInfo = needAuth;
        return this;
    }
}
