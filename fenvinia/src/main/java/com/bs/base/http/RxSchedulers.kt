/*
 * RxJava transformers shared by screens: click throttling, io work with main-thread results, and
 * permission checks. checkPermission turns each upstream event into one check. It drops storage
 * permissions the running Android version ignores and emits true at once when nothing is missing.
 * Otherwise it routes the request through a PermissionFragment kept in the activity under its TAG
 * and emits that fragment's single answer.
 */
package com.bs.base.http

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxSchedulers {

    //两次点击的最短间隔（秒）
    private const val CLICK_INTERVAL = 1L

    /**
     * 防重复点击：一个间隔内只放行第一次
     */
    @JvmStatic
    fun <T> intervalClick(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.throttleFirst(CLICK_INTERVAL, TimeUnit.SECONDS)
    }

    /**
     * 子线程执行，主线程回调
     */
    @JvmStatic
    fun <T> main(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 权限检查：每个上游事件变为一次检查，全部已授予时直接发出 true，否则向用户申请后发出结果。
     * Must be used on the main thread (clicks are).
     */
    @JvmStatic
    fun <T> checkPermission(activity: FragmentActivity, vararg permissions: String): ObservableTransformer<T, Boolean> =
        ObservableTransformer { upstream ->
            upstream.flatMap { request(activity, permissions) }
        }

    /*同上，权限以数组传入*/
    @JvmStatic
    @JvmName("checkPermissionArray")
    fun <T> checkPermission(activity: FragmentActivity, permissions: Array<String>): ObservableTransformer<T, Boolean> =
        checkPermission(activity, *permissions)

    /**
     * Returns a one-item Observable of true, false or the user's answer. Through flatMap each
     * click starts its own request, and the fragment's per-request codes keep overlapping answers
     * apart.
     */
    private fun request(activity: FragmentActivity, permissions: Array<out String>): Observable<Boolean> {
        val missing = permissions.filter { isEffective(it) }
            .filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            return Observable.just(true)
        }
        return Observable.create { emitter ->
            val manager = activity.supportFragmentManager
            if (activity.isFinishing || manager.isStateSaved) {
                // No dialog can be shown now: the request counts as refused.
                emitter.onNext(false)
                emitter.onComplete()
                return@create
            }
            // The fragment is reused across requests, so its pending callbacks and code counter
            // persist. commitNow attaches it before request runs, because a fragment that is not
            // yet added cannot request permissions.
            var fragment = manager.findFragmentByTag(PermissionFragment.TAG) as PermissionFragment?
            if (fragment == null) {
                fragment = PermissionFragment()
                manager.beginTransaction().add(fragment, PermissionFragment.TAG).commitNow()
            }
            // Only the still-missing permissions are asked for, so true here means all of those
            // were granted; already granted ones need no answer.
            fragment.request(missing.toTypedArray()) { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
        }
    }

    /**
     * Storage permissions the platform no longer grants or needs: writing to shared storage goes
     * through MediaStore from Android 10, and READ_EXTERNAL_STORAGE is replaced from Android 13.
     */
    private fun isEffective(permission: String): Boolean = when (permission) {
        // Example: on Android 9 (API 28) WRITE_EXTERNAL_STORAGE is still checked. From API 29 it
        // is filtered out, so a request for it alone emits true without any dialog.
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        Manifest.permission.READ_EXTERNAL_STORAGE -> Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        else -> true
    }
}
