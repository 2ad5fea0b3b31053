// Stand-in for MVPArms' ArmsUtils (library not served): starting and finishing activities, and
// the AppComponent of the app.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** Starts the activity from the foremost live activity. */
    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /** Finishes every live activity. */
    public static void killAll() {
        AppManager.getAppManager().killAll();
    }

    @NonNull
    public static AppComponent obtainAppComponentFromContext(Context context) {
        // No instanceof check: a non-BaseApplication context fails with ClassCastException, where
        // MVPArms throws IllegalStateException.
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }
}
