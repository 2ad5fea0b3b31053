/*
 * Fills ActionActivity's view fields from the inflated layout by resource id and clears them again
 * on unbind. The constructor must run before ActionActivity uses its views, because initData
 * relies on mWebView and mToolbarBack being set.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class ActionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public ActionActivity target;

    @UiThread
    public ActionActivity_ViewBinding(ActionActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different type, and the
        // error message names the field.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgress'", ProgressBar.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
        target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null; clearWebView checks mWebView, but
        // initWebView and onKeyDown do not.
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mWebView = null;
        target.mProgress = null;
        target.mContentView = null;
        target.mToolbarBack = null;
    }
}
