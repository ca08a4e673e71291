/* Stand-in for Umeng share (com.umeng.socialize): only what the apps call. */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/** A tap on a share board entry; {@code platform} is null for a button the app added. */
public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
