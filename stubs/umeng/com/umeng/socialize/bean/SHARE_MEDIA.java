/* Stand-in for Umeng share (com.umeng.socialize): only what the apps call. */
package com.umeng.socialize.bean;

/** The platforms a share or login can go to. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
