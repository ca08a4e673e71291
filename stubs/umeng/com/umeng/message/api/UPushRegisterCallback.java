/* Stand-in for Umeng push (com.umeng.message): only what the apps call. */
package com.umeng.message.api;

/** The result of registering for push. */
public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
