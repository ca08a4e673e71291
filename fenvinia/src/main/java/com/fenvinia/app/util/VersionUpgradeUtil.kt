/*
 * Checks a server endpoint for the newest app version and, if it is newer than the installed one,
 * runs the user through an upgrade dialog, a storage permission check, an APK download with
 * progress and then the system installer. renewVersion is the entry point. It stores the activity
 * and the fetched version info in fields that checkNeedUp, upVersion and downLoadAPK all read
 * later, so it must run first on an instance. Each Rx subscription is tied to the activity's
 * lifecycle through RxLife. A forced upgrade (isForceUpgrade == 1) makes the dialog non-cancelable
 * and hides its close icon.
 */
package com.fenvinia.app.util

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bs.base.http.Android10DownloadFactory
import com.bs.base.http.RxSchedulers
import com.bs.base.utils.AppManager
import com.bs.base.utils.DialogUtils
import com.bs.base.utils.ToastUtil
import com.jakewharton.rxbinding4.view.clicks
import com.rxjava.rxlife.RxLife
import com.fenvinia.app.R
import com.fenvinia.app.base.BaseActivity
import com.fenvinia.app.config.Constant
import com.fenvinia.app.config.getRequest
import com.fenvinia.app.config.logE
import com.velratia.sentiment.util.VersionUpgradeInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import rxhttp.RxHttp

class VersionUpgradeUtil {

    private var mContent: AppCompatActivity? = null
    private var mVersion: VersionUpgradeInfo? = null

    /**
     * isToast only controls whether a "no update" result is shown; a failed request always shows
     * an error toast.
     */
    fun renewVersion(isToast: Boolean, context: AppCompatActivity) {
        mContent = context
        "anjapp/white/sysConfig/getVersionByApp/0"
            .getRequest(false)
            .asBaseResp<VersionUpgradeInfo>()
            .compose(RxSchedulers.main())
            .to(RxLife.to(mContent))
            .subscribe(
                {
                    // Cached so that checkNeedUp, upVersion and downLoadAPK read the same
                    // response.
                    mVersion = it
                    if (checkNeedUp()) {
                        upVersion()
                    } else {
                        if (isToast) {
                            ToastUtil.showNormal(
                                "当前已是最新版本了~"
                            )
                        }
                    }
                },
                {
                    logE(it.message)
                    ToastUtil.showError("检查更新失败,请稍后重试~")
                },
                {}
            )
    }

    /**
     * Compares the dotted versions numerically, part by part. For example, local 1.2.9 against
     * remote 1.3.0: index 0 is equal, and at index 1 3 > 2, so it returns true. It returns false
     * when the activity, either version string, or any difference in the compared parts is
     * missing.
     */
    private fun checkNeedUp(): Boolean {
        val context = mContent ?: return false
        var localVersion = (context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: return false).split(".").map { it.toInt() }
        var remoteVersion = mVersion?.appVersion?.split(".")?.map { it.toInt() } ?: return false
        // Uses the shorter part count so that indexing stays in range. For local 1.2 against
        // remote 1.2.1, only two parts are compared, they match, and the result is false.
        val minLength = if (remoteVersion.size <= localVersion.size) {
            remoteVersion.size
        } else {
            localVersion.size
        }
        // Only the first three version parts are compared
        for (index in 0 until minOf(minLength, 3)) {
            if (remoteVersion[index] > localVersion[index]) {
                return true
            }
            if (localVersion[index] > remoteVersion[index]) {
                return false
            }
        }
        return false
    }

    private fun upVersion() {

        var upDialog = DialogUtils.getInstance().getCenterDialog(
            mContent,
            R.layout.dialog_version_upgrade,
            0.8
        )

        val tv_content = upDialog.findViewById<TextView>(R.id.tv_content)
        val iv_cancel = upDialog.findViewById<ImageView>(R.id.iv_cancel)
        val btn_sure = upDialog.findViewById<TextView>(R.id.btn_sure)
        val tv_version = upDialog.findViewById<TextView>(com.fendarel.severalmedia.R.id.tv_version)
        tv_version.text = "V${mVersion?.appVersion}"
        // Back and outside-touch dismissal are allowed only when the upgrade is not forced.
        upDialog.setCancelable(mVersion?.isForceUpgrade != 1)
        tv_content.text = mVersion?.upgradeContent
        iv_cancel.setOnClickListener {
            if (mVersion?.isForceUpgrade == 1) {
                // The confirm dialog is built once and reused on later taps. Its first action only
                // closes it; the second finishes every activity through AppManager.
                if (forceUpGradeDialog == null) {
                    forceUpGradeDialog = DialogHelper.getTwoButtonDialog(
                        mContent!!,
                        "提示",
                        "本次更新为强制更新，不更新将无法继续使用!",
                        {
                            forceUpGradeDialog?.dismiss()
                        },
                        {
                            AppManager.getAppManager().finishAllActivity()
                        }
                    )
                }
                forceUpGradeDialog?.let {
                    it.show()
                }
            } else {
                upDialog.dismiss()
            }
        }
        iv_cancel.visibility = if (mVersion?.isForceUpgrade == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Taps are throttled by intervalClick, then checkPermission emits a Boolean for
        // Constant.STORAGE: true starts the download, false shows an error. The cast requires
        // mContent to be a BaseActivity.
        btn_sure.clicks().compose(RxSchedulers.intervalClick<Unit>())
            .compose(RxSchedulers.checkPermission(mContent!! as BaseActivity<*>, Constant.STORAGE))
            .to(RxLife.to(mContent))
            .subscribe(
                {
                    if (it) {
                        downLoadAPK()
                    } else {
                        ToastUtil.showError("下载安装包需要存储权限")
                    }
                },
                {

                }
            )
        upDialog.show()
    }

    private fun downLoadAPK() {

        // The target file name is the app name, then the version, then ".apk". For example, name
        // "X" with version "2.1.0" gives "X2.1.0.apk".
        val downLoadFactory = Android10DownloadFactory(
            mContent!!,
            mContent?.getString(R.string.app_name) + mVersion?.appVersion + ".apk"
        )


        val progressDialog = DialogUtils.getInstance().getCenterDialog(
            mContent,
            R.layout.dialog_download_progress,
            0.8
        )

        val pb_download = progressDialog.findViewById<ProgressBar>(R.id.pb_download)
        val tv_progress = progressDialog.findViewById<TextView>(R.id.tv_progress)

        progressDialog.show()
        // The progress callback runs on the main thread, so it can update the bar and the "n/100"
        // text directly.
        RxHttp.get(mVersion?.appDownloadUrl)
            .asDownload(downLoadFactory, AndroidSchedulers.mainThread()) {
                pb_download.progress = it.progress
                tv_progress.text = "${it.progress}/100"
            }.to(RxLife.to(mContent)).subscribe(
                {
                    // The success value is the saved file's Uri. The read-permission flag lets the
                    // installer open it, and NEW_TASK starts the installer as its own task.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(
                        it,
                        "application/vnd.android.package-archive"
                    )
                    mContent!!.startActivity(intent)
                },
                {
                    // On failure, the progress dialog is closed before the error toast is shown.
                    progressDialog.dismiss()
                    ToastUtil.showError("下载失败请稍后重试")
                },
                {},
                {}
            )
    }

    /**
     * Holds the forced-upgrade confirm dialog between taps on the close icon.
     */
    private var forceUpGradeDialog: Dialog? = null
}
