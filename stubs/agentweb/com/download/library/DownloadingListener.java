/* Stand-in for Downloader (com.download.library): only what the apps call. */
package com.download.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Progress of a download. */
public interface DownloadingListener {

    /** Marks a callback that is called on the main thread. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface MainThread {
    }

    /**
     * @param loaded bytes written so far
     * @param length total bytes, or -1 when the server did not say
     * @param usedTime milliseconds since the download started
     */
    @MainThread
    void onProgress(String url, long loaded, long length, long usedTime);
}
