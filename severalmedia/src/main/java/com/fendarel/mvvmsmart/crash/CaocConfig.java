package com.fendarel.mvvmsmart.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.DrawableRes;

import com.fendarel.mvvmsmart.base.BaseApplicationMVVM;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash handling of the app. Builder.create()...apply() installs a default uncaught-exception
 * handler. When enabled, a crash opens DefaultErrorActivity (when the error details or the
 * restart button are to be shown) or else restarts restartActivity directly, in a new task.
 * A crash within minTimeBetweenCrashesMs of the previous one opens nothing, so a screen that
 * crashes on start cannot loop. The crash is then handed on to the handler installed before,
 * which ends the process as usual.
 * backgroundMode and trackActivities are kept with the configuration but change nothing here.
 */
public class CaocConfig {

    private int backgroundMode;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities;
    private int minTimeBetweenCrashesMs = 3000;
    private int errorDrawable;
    private Class<? extends Activity> restartActivityClass;

    public static class Builder {

        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(@DrawableRes int errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        /**
         * Installs the handler with this configuration. Call it from the application's onCreate,
         * after BaseApplicationMVVM.onCreate. Applying again replaces the configuration.
         */
        public void apply() {
            Context context = BaseApplicationMVVM.getAppInstance();
            if (context == null) {
                throw new IllegalStateException("CaocConfig.apply() needs BaseApplicationMVVM.onCreate to have run");
            }
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            if (previous instanceof CrashHandler) {
                previous = ((CrashHandler) previous).previous;
            }
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context, config, previous));
        }
    }

    private static class CrashHandler implements Thread.UncaughtExceptionHandler {

        private static final String PREFS = "caoc";
        private static final String LAST_CRASH = "last_crash_timestamp";

        private final Context context;
        private final CaocConfig config;
        final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Context context, CaocConfig config, Thread.UncaughtExceptionHandler previous) {
            this.context = context;
            this.config = config;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            if (config.enabled) {
                try {
                    if (!crashedRecently()) {
                        openAfterCrash(throwable);
                    }
                } catch (RuntimeException e) {
                    Log.e("CaocConfig", "could not open a screen after the crash", e);
                }
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }

        /**
         * Records this crash and tells whether the one before was less than
         * minTimeBetweenCrashesMs ago.
         */
        private boolean crashedRecently() {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            long last = prefs.getLong(LAST_CRASH, 0);
            // commit, not apply: the process may end right after this.
            prefs.edit().putLong(LAST_CRASH, now).commit();
            return last > 0 && now - last < config.minTimeBetweenCrashesMs;
        }

        private void openAfterCrash(Throwable throwable) {
            if (config.showErrorDetails || config.showRestartButton) {
                StringWriter trace = new StringWriter();
                throwable.printStackTrace(new PrintWriter(trace));
                Intent intent = new Intent(context, DefaultErrorActivity.class)
                        .putExtra(DefaultErrorActivity.EXTRA_STACK_TRACE, trace.toString())
                        .putExtra(DefaultErrorActivity.EXTRA_SHOW_DETAILS, config.showErrorDetails)
                        .putExtra(DefaultErrorActivity.EXTRA_SHOW_RESTART, config.showRestartButton)
                        .putExtra(DefaultErrorActivity.EXTRA_ERROR_DRAWABLE, config.errorDrawable);
                if (config.restartActivityClass != null) {
                    intent.putExtra(DefaultErrorActivity.EXTRA_RESTART_ACTIVITY, config.restartActivityClass.getName());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    context.startActivity(intent);
                    return;
                } catch (RuntimeException e) {
                    // DefaultErrorActivity not declared in the manifest: restart directly.
                    Log.e("CaocConfig", "error screen not available", e);
                }
            }
            if (config.restartActivityClass != null) {
                context.startActivity(new Intent(context, config.restartActivityClass)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
    }
}
