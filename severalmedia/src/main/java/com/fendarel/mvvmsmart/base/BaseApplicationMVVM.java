package com.fendarel.mvvmsmart.base;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Application base of the library. It keeps the running instance so the library's utilities
 * (toasts, preferences, the crash handler) can reach the application context.
 */
public class BaseApplicationMVVM extends Application {

    private static BaseApplicationMVVM sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /**
     * The running application, or null before onCreate.
     */
    public static BaseApplicationMVVM getAppInstance() {
        return sInstance;
    }

    /**
     * Typeface applied by MyTextView. The app ships no font of its own, so this is the system
     * default.
     */
    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }
}
