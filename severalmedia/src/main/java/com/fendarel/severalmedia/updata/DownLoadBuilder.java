/*
 * Downloads an APK with the system DownloadManager and opens the package installer on it once it
 * arrives. The Builder collects the address, name and description, and builder() constructs the
 * object and calls start() at once. start() checks the address, removes any earlier file of the
 * same name, enqueues the request, registers completeReceiver and stores the id it gets back in
 * downloadId. completeReceiver reads that same field to pick out its own completion broadcast,
 * then unregisters itself and starts the installer.
 */
package com.fendarel.severalmedia.updata;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.fendarel.mvvmsmart.utils.ToastUtils;

import java.io.File;

/**
 * Downloads an update APK with the system DownloadManager (progress in the notification bar) and,
 * when it has arrived, hands it to the package installer.
 * <pre>
 * new DownLoadBuilder.Builder(activity).addUrl(url).addDownLoadName(name).addDscription(text).builder();
 * </pre>
 */
public class DownLoadBuilder {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    /**
     * The application context outlives the calling activity; the receiver is registered on it and
     * the installer is started from it.
     */
    private final Context appContext;
    private final String url;
    private final String downLoadName;
    private final String description;
    /**
     * Stays -1 until enqueue returns; completeReceiver ignores every broadcast whose id differs
     * from this value.
     */
    private long downloadId = -1;

    private DownLoadBuilder(Builder builder) {
        this.appContext = builder.activity.getApplicationContext();
        this.url = builder.url;
        // An empty or null name falls back to the package name, so a package "a.b" downloads to
        // "a.b.apk".
        this.downLoadName = TextUtils.isEmpty(builder.downLoadName) ? appContext.getPackageName() : builder.downLoadName;
        this.description = builder.description;
    }

    private void start() {
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        if (uri == null || uri.getScheme() == null
                || !(uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https"))) {
            ToastUtils.showShort("下载地址无效");
            return;
        }
        DownloadManager manager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            ToastUtils.showShort("无法下载");
            return;
        }
        String fileName = downLoadName + ".apk";
        // An older file of the same name would make DownloadManager pick another name.
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The directory is null when external storage is unavailable; the old-file cleanup is then
        // skipped.
        if (dir != null) {
            File old = new File(dir, fileName);
            if (old.exists()) {
                old.delete();
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(downLoadName);
        if (!TextUtils.isEmpty(description)) {
            request.setDescription(description);
        }
        request.setMimeType(APK_MIME);
        // Keeps the notification visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // This is the same app-specific directory cleaned above, so the deleted file is exactly
        // the path this request writes.
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, fileName);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The overload with an export flag exists from API 33; older releases only have the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(completeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(completeReceiver, filter);
        }
        // The receiver is already registered at this point, so it is listening when the completion
        // broadcast arrives.
        downloadId = manager.enqueue(request);
        if (!TextUtils.isEmpty(description)) {
            ToastUtils.showShort(description);
        }
    }

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra yields -1, which never matches a real enqueue id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completions of other downloads are ignored, and the receiver stays registered until
            // its own download finishes.
            if (id != downloadId) {
                return;
            }
            // Unregistering first means this instance handles its completion exactly once.
            appContext.unregisterReceiver(this);
            DownloadManager manager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
            // getUriForDownloadedFile gives null when the download did not succeed, which leads to
            // the failure toast.
            Uri apk = manager == null ? null : manager.getUriForDownloadedFile(id);
            if (apk == null) {
                ToastUtils.showShort("下载失败");
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apk, APK_MIME);
            // NEW_TASK is required to start an activity from a non-activity context. The read
            // grant lets the installer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // When no app handles the install intent, a toast is shown instead of risking an
            // ActivityNotFoundException.
            if (install.resolveActivity(appContext.getPackageManager()) != null) {
                appContext.startActivity(install);
            } else {
                ToastUtils.showShort("下载完成");
            }
        }
    };

    public static class Builder {

        private final Activity activity;
        private String url;
        private String downLoadName;
        private String description;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Address of the APK. */
        public Builder addUrl(String url) {
            this.url = url;
            return this;
        }

        /** Title of the download and name of the file (".apk" is added). */
        public Builder addDownLoadName(String downLoadName) {
            this.downLoadName = downLoadName;
            return this;
        }

        /** Text of the download notification, also shown as a toast when it starts. */
        public Builder addDscription(String description) {
            this.description = description;
            return this;
        }

        /** Starts the download. */
        public DownLoadBuilder builder() {
            DownLoadBuilder downLoad = new DownLoadBuilder(this);
            // The download begins inside builder(); the returned object only carries the state
            // that the receiver uses.
            downLoad.start();
            return downLoad;
        }
    }
}
