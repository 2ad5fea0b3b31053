// Stand-in for Kongzue DialogV3's TipDialog (library not served): dismisses the wait/tip dialog
// on screen.
package com.kongzue.dialog.v3;

import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {

    private TipDialog() {
    }

    /** Dismisses the dialog on screen now. */
    public static void dismiss() {
        runOnMain(BaseDialog::dismissCurrent);
    }

    /** Dismisses the dialog that is on screen once the delay has passed. */
    public static void dismiss(int millisecond) {
        MAIN.postDelayed(BaseDialog::dismissCurrent, millisecond);
    }
}
