// Stand-in for Kongzue DialogV3's BaseDialog (library not served): holds the one wait/tip dialog
// on screen; WaitDialog shows it and TipDialog dismisses it.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class BaseDialog {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The dialog on screen, or null. Touched on the main thread only. */
    protected static Dialog sDialog;

    protected BaseDialog() {
    }

    /** Dismisses and forgets the dialog, and drops any delayed dismiss. */
    public static void unload() {
        runOnMain(() -> {
            MAIN.removeCallbacksAndMessages(null);
            dismissCurrent();
        });
    }

    protected static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }

    /** Dismisses and forgets the current dialog. Main thread only. */
    protected static void dismissCurrent() {
        Dialog dialog = sDialog;
        sDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // Its window went away with its activity; nothing is left on screen.
        }
    }
}
