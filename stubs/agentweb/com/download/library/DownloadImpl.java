/* Stand-in for Downloader (com.download.library): only what the apps call. */
package com.download.library;

import android.annotation.SuppressLint;
import android.content.Context;

/** Entry point: {@code DownloadImpl.getInstance(context).url(url)...enqueue(listener)}. */
public class DownloadImpl {

    @SuppressLint("StaticFieldLeak")
    private static DownloadImpl sInstance;
    private final Context mContext;

    private DownloadImpl(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DownloadImpl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadImpl(context);
        }
        return sInstance;
    }

    public ResourceRequest url(String url) {
        return new ResourceRequest(mContext, url);
    }
}
