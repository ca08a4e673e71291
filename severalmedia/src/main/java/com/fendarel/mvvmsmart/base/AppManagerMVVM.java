package com.fendarel.mvvmsmart.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities. BaseActivityMVVM adds each activity when it is created and
 * removes it when it is destroyed, so the top of the stack is the current activity.
 */
public class AppManagerMVVM {

    private static final AppManagerMVVM INSTANCE = new AppManagerMVVM();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManagerMVVM() {
    }

    public static AppManagerMVVM getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes the current (most recently created) activity.
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.lastElement().finish();
        }
    }
}
