/*
 * Keeps one lazily created instance over a private preferences file, built from the application
 * context. Reads return a default when the key is absent. Each write opens its own edit and
 * applies it.
 */
package com.fendarel.mvvmsmart.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendarel.mvvmsmart.base.BaseApplicationMVVM;

/**
 * The app's SharedPreferences file "spUtils".
 */
public final class SPUtils {

    private static SPUtils sInstance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads making the first call cannot create two instances. The
     * application instance must already exist here.
     */
    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils(BaseApplicationMVVM.getAppInstance());
        }
        return sInstance;
    }

    /**
     * The stored string, or "" when the key is absent.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * The stored boolean, or false when the key is absent.
     */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        // Separate put calls are never grouped into one edit.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
