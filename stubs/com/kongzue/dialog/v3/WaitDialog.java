// Stand-in for Kongzue DialogV3's WaitDialog (library not served): a modal dialog with a spinner
// and a text, until TipDialog.dismiss or BaseDialog.unload.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {

    private WaitDialog() {
    }

    /** Shows the wait dialog with the text over the activity, replacing any dialog shown. */
    public static void show(AppCompatActivity activity, String message) {
        // Returns nothing, where DialogV3's show returns the WaitDialog for further setup.
        runOnMain(() -> {
            dismissCurrent();
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            content.addView(text);

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            dialog.setCancelable(false);
            dialog.show();
            sDialog = dialog;
        });
    }
}
