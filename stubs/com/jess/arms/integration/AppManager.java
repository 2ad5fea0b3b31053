// Stand-in for MVPArms' AppManager (library not served): knows the app's live activities, starts
// new ones from the foremost one and finishes them all.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static AppManager sAppManager;

    private final Application mApplication;
    /** Live activities, the most recently created or resumed last. */
    private final List<Activity> mActivities = new ArrayList<>();

    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
    }

    /** The instance made by the application, or null before the application has started. */
    public static AppManager getAppManager() {
        // Null until the application constructs an AppManager; the library's getAppManager creates
        // its singleton on the first call.
        return sAppManager;
    }

    /** Moves the activity to the front (called when it is created or resumed). */
    public void onActivityShown(Activity activity) {
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    /** The foremost activity that is not finishing, or null. */
    public Activity getTopActivity() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** Starts from the foremost activity; without one, from the application as a new task. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    /** Finishes every live activity. */
    public void killAll() {
        List<Activity> activities = new ArrayList<>(mActivities);
        mActivities.clear();
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
