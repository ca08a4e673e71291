/* Stand-in for Umeng share (com.umeng.socialize): only what the apps call. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a bitmap, a drawable resource or a URL. */
public class UMImage extends BaseMediaObject {

    private Bitmap mBitmap;
    private int mResId;
    private String mUrl;

    public UMImage(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        mResId = resId;
    }

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
