/*
 * Wraps one Snackbar, created with a long duration, and lets the caller restyle it through chained
 * setters before show(). Each setter returns the same wrapper, so calls can be strung together in
 * any order, and show() ends the chain.
 */
package com.evtara.sy.util.snackbar;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Styles and shows one material Snackbar: background, duration, message size and colour.
 */
public class SnackbarUtils {

    private final Snackbar snackbar;

    private SnackbarUtils(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarUtils make(View view, String message) {
        // LENGTH_LONG is the starting duration; setShortDuration is the only setter that changes
        // it.
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_LONG));
    }

    public SnackbarUtils setBackgroundColor(int color) {
        snackbar.getView().setBackgroundColor(color);
        return this;
    }

    public SnackbarUtils setShortDuration() {
        snackbar.setDuration(Snackbar.LENGTH_SHORT);
        return this;
    }

    /** Message text size in sp. */
    public SnackbarUtils setTextSize(float sp) {
        // Relies on the Snackbar's view holding a SnackbarContentLayout as its first child, which
        // holds the message text view.
        SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        // TextView.setTextSize(float) reads its argument as sp.
        content.getMessageView().setTextSize(sp);
        return this;
    }

    public SnackbarUtils setMessageColor(int color) {
        snackbar.setTextColor(color);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
