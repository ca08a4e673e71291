/* Stand-in for Downloader (com.download.library): only what the apps call. */
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One download: the chained setters configure it, {@link #enqueue} runs it on a background thread with
 * HttpURLConnection and writes the file to the app's external files dir (Download), or its cache dir when
 * there is no external storage. Callbacks come on the main thread.
 */
public class ResourceRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private final Extra mExtra = new Extra();

    ResourceRequest(Context context, String url) {
        this.mContext = context;
        this.mExtra.url = url;
    }

    /** Reports progress about five times a second instead of about once a second. */
    public ResourceRequest quickProgress() {
        mExtra.quickProgress = true;
        return this;
    }

    /** Adds a request header; an empty name is ignored. */
    public ResourceRequest addHeader(String name, String value) {
        if (!TextUtils.isEmpty(name)) {
            mExtra.headers.put(name, value == null ? "" : value);
        }
        return this;
    }

    /** Kept for the caller; this stand-in posts no notification. */
    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        mExtra.enableIndicator = enableIndicator;
        return this;
    }

    /** Kept for the caller; this stand-in does not open the file after the download. */
    public ResourceRequest autoOpenIgnoreMD5() {
        mExtra.autoOpenIgnoreMD5 = true;
        return this;
    }

    /** How many more times a failed download is tried. */
    public ResourceRequest setRetry(int retry) {
        mExtra.retry = Math.max(0, retry);
        return this;
    }

    /** How long, in milliseconds, connecting or reading may stall before the attempt fails. */
    public ResourceRequest setBlockMaxTime(long blockMaxTime) {
        mExtra.blockMaxTime = blockMaxTime;
        return this;
    }

    public void enqueue(final DownloadListenerAdapter listener) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                File file = null;
                for (int attempt = 0; attempt <= mExtra.retry; attempt++) {
                    try {
                        file = download(listener);
                        error = null;
                        break;
                    } catch (IOException | RuntimeException e) {
                        error = e;
                    }
                }
                final Throwable result = error;
                final Uri path = error == null ? Uri.fromFile(file) : null;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(result, path, mExtra.url, mExtra);
                    }
                });
            }
        }, "Downloader");
        thread.start();
    }

    private File download(final DownloadListenerAdapter listener) throws IOException {
        final String url = mExtra.url;
        final long start = SystemClock.elapsedRealtime();
        int timeout = (int) Math.min(Integer.MAX_VALUE, Math.max(1, mExtra.blockMaxTime));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            for (Map.Entry<String, String> header : mExtra.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            final String contentDisposition = connection.getHeaderField("Content-Disposition");
            final String mimetype = connection.getContentType();
            final long length = contentLength(connection.getHeaderField("Content-Length"));
            File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(mContext.getCacheDir(), "download");
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, URLUtil.guessFileName(url, contentDisposition, mimetype));
            mExtra.file = file;
            final String userAgent = mExtra.headers.get("User-Agent");
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(url, userAgent, contentDisposition, mimetype, length, mExtra);
                }
            });
            long interval = mExtra.quickProgress ? 200 : 1000;
            long lastReport = 0;
            long loaded = 0;
            byte[] buffer = new byte[16 * 1024];
            // Each attempt writes the file from its first byte and overwrites any earlier part.
            // This stub sends no Range header, so it never resumes a partial download, unlike the
            // Downloader library, which resumes interrupted downloads.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= interval) {
                        lastReport = now;
                        postProgress(listener, loaded, length, now - start);
                    }
                }
            }
            postProgress(listener, loaded, length, SystemClock.elapsedRealtime() - start);
            return file;
        } finally {
            connection.disconnect();
        }
    }

    private static long contentLength(String header) {
        try {
            return header == null ? -1 : Long.parseLong(header.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void postProgress(final DownloadListenerAdapter listener, final long loaded, final long length, final long usedTime) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(mExtra.url, loaded, length, usedTime);
            }
        });
    }
}
