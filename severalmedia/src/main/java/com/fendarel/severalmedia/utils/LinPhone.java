/*
 * Reports device facts: OS release, manufacturer, IMEI and screen size in pixels. Each reads a
 * Build constant, TelephonyManager or the context's display metrics.
 */
package com.fendarel.severalmedia.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

/**
 * Device facts handed to H5 pages (ROUTERSOFT_SYS_DEVICE_INFO).
 */
public class LinPhone {

    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * @return the IMEI, or "" where the system does not give it out (Android 10 and later, or
     * without READ_PHONE_STATE)
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        // From Android 10, or without READ_PHONE_STATE, the IMEI is not requested at all and "" is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        try {
            // getImei exists from API 26; older releases only have getDeviceId.
            String id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * @return screen width in pixels
     */
    public static int getDeviceWidth(Context context) {
        // These values come from the context's resources, so they follow that context's
        // configuration.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * @return screen height in pixels
     */
    public static int getDeviceHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
