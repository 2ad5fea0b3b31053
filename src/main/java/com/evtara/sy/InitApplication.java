package com.evtara.sy;

import android.content.Context;
import android.util.DisplayMetrics;

import com.evtara.sy.util.WeChatShareUtil;
import com.jess.arms.base.BaseApplication;

/**
 * The app's Application: the framework builds the AppComponent; this keeps the app-wide context
 * and the screen size that the dialogs are sized by.
 */
public class InitApplication extends BaseApplication {
    private static InitApplication instance;
    public static int screenWidth;
    public static int screenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static InitApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * Runs once the user has accepted the privacy agreement: only then is the WeChat SDK set up.
     */
    public static void initSdk() {
        WeChatShareUtil.getInstance(getContext());
    }
}
