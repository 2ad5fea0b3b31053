/*
 * Connects the four detail TextViews of YsManageDetailActivity to their layout ids and clears them
 * again on unbind.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class YsManageDetailActivity_ViewBinding implements Unbinder {
    public YsManageDetailActivity target;

    @UiThread
    public YsManageDetailActivity_ViewBinding(YsManageDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted field name only appears in that error message.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YsManageDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields are nulled, so any later call fails at the check
        // above.
        this.target = null;

        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvInvite = null;
        target.mTvTime = null;
    }
}
