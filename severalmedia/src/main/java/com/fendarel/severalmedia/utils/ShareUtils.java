/*
 * Opens share flows through the Umeng social SDK, limited to WeChat and WeChat Moments.
 * showShareView shows a board with two extra buttons and leaves tap handling to the given
 * listener. The shareSdk overloads either open the board with an image or send a web link straight
 * to one platform.
 */
package com.fendarel.severalmedia.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.fendarel.severalmedia.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareUtils {


    public static void showShareView(Activity activity, String modeId, final ShareBoardlistener boardlistener) {
        // Taps on the two custom buttons and on the platforms all go to boardlistener, which must
        // handle each of them.
        new ShareAction(activity).withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("海报分享", "海报分享", "share_poster", "share_poster")
                .addButton("举报", "举报", "report", "report")
                .setShareboardclickCallback(boardlistener)
                .open();

    }

    /**
     * 直接唤起UM弹窗
     *
     * @param activity
     * @param thumb
     * @param listener
     */
    public static void shareSdk(Activity activity, UMImage thumb, UMShareListener listener) {

        new ShareAction(activity).withMedia(thumb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)

                .setCallback(listener).open();
    }

    public static void shareSdk(Activity activity, String title, String content, String logoUrl, String url, SHARE_MEDIA share_media, UMShareListener listener) {

        UMImage thumb;
        if (!TextUtils.isEmpty(logoUrl)) {
            thumb = new UMImage(activity, R.mipmap.share_logo);

        } else {
            thumb = new UMImage(activity, R.mipmap.share_logo);
        }
        if (TextUtils.isEmpty(content) || content.contains("http://")) {
            content = "在这里 读懂健康江苏";
        }
        Log.d("shareSdk", "shareSdk: " + url);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(content);//描述

        // share sends directly to the given platform without showing the board, and the result is
        // reported to listener.
        new ShareAction(activity).withMedia(web).withText(title)
                .setPlatform(share_media)
                .setCallback(listener)
                .share();
    }
}
