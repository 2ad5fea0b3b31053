/*
 * Shows short messages: showToast keeps one centred Toast, built from the application context on
 * first use, and only changes its text when a different message arrives; showSnackbar shows a
 * styled short snackbar over an activity's whole window.
 */
package com.evtara.sy.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import com.evtara.sy.util.snackbar.SnackbarUtils;

public class ToastUtils {

    public static Toast toast;
    public static String lastMessage;
    public static long lastShowTime;
    public static long currentTime;


    public static void showToast(Context context, String message) {
        if (toast == null) {
            // Built from the application context so the kept Toast holds no Activity.
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            lastMessage = message;
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // Same text as before: the existing toast is shown again without setText.
            if (message.equals(lastMessage)) {
                if (currentTime - lastShowTime > 0) {
                    toast.show();
                }
            } else {
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        lastShowTime = currentTime;
    }

    /**
     * 自定义Toast
     */
    public static void showSnackbar(Activity activity, String s) {
        // The decor view is the window's root, so the snackbar covers the full screen width.
        SnackbarUtils snackbarUtils = SnackbarUtils.make(activity.getWindow().getDecorView(), s);
        snackbarUtils.setBackgroundColor(Color.parseColor("#a6000000"));
        snackbarUtils.setShortDuration();
        snackbarUtils.setTextSize(16);
        snackbarUtils.setMessageColor(Color.parseColor("#ffffffff"));
        snackbarUtils.show();
    }



}
