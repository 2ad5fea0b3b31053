// Stand-in for MVPArms' IView (library not served): the view side of a presenter.
package com.jess.arms.mvp;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    /**
     * Shows the message as a short toast when the view is an activity or an attached fragment.
     */
    default void showMessage(@NonNull String message) {
        // MVPArms leaves showMessage abstract; this default toasts instead.
        Context context = null;
        if (this instanceof Context) {
            context = (Context) this;
        } else if (this instanceof Fragment) {
            context = ((Fragment) this).getContext();
        }
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
