/* Stand-in for Downloader (com.download.library): only what the apps call. */
package com.download.library;

import android.net.Uri;

/** Callbacks of one download, all called on the main thread; override the ones needed. */
public class DownloadListenerAdapter implements DownloadingListener {

    /** The server answered and writing begins; {@code contentLength} is -1 when unknown. */
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                        long contentLength, Extra extra) {
    }

    @Override
    @MainThread
    public void onProgress(String url, long loaded, long length, long usedTime) {
    }

    /**
     * The download ended: {@code throwable} is null and {@code path} the file's Uri on success;
     * on failure {@code throwable} says why and {@code path} is null.
     *
     * @return true when the listener handled the result itself
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
