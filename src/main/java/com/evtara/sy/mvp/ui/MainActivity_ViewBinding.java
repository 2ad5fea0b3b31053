/*
 * Fills MainActivity's bottom bar, container and pager fields from a source view when constructed,
 * and clears them on unbind. findRequiredViewAsType fails, naming the quoted field, if an id is
 * absent or the view has another type.
 */
package com.evtara.sy.mvp.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evtara.sy.R;
import com.evtara.sy.view.viewpager.SuperViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", SuperViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared first, a second unbind fails at the check above instead of
        // nulling the fields again.
        this.target = null;

        target.mBottomNavigationView = null;
        target.mContainer = null;
        target.mViewpager = null;
    }
}
