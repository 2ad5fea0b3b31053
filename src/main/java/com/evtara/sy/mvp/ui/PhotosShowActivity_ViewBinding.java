/*
 * Fills PhotosShowActivity's pager, page counter and background layout fields from a source view.
 * findRequiredViewAsType fails, naming the quoted field, if an id is absent or has another type.
 * unbind nulls the fields and throws IllegalStateException if called again.
 */
package com.evtara.sy.mvp.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class PhotosShowActivity_ViewBinding implements Unbinder {
    public PhotosShowActivity target;

    @UiThread
    public PhotosShowActivity_ViewBinding(PhotosShowActivity target, View source) {
        this.target = target;

        target.imgListVp = Utils.findRequiredViewAsType(source, R.id.vp_img_list, "field 'imgListVp'", ViewPager.class);
        target.imageNumTv = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'imageNumTv'", TextView.class);
        target.bgRl = Utils.findRequiredViewAsType(source, R.id.bg_rl, "field 'bgRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, a repeated unbind stops at the check above.
        this.target = null;

        target.imgListVp = null;
        target.imageNumTv = null;
        target.bgRl = null;
    }
}
