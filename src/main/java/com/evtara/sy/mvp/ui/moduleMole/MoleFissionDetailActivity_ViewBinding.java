/*
 * Looks up the five detail text views in a given root view by id and type, and stores them in a
 * MoleFissionDetailActivity's public fields. unbind later clears those fields and the link to the
 * activity.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class MoleFissionDetailActivity_ViewBinding implements Unbinder {
  public MoleFissionDetailActivity target;

  @UiThread
  public MoleFissionDetailActivity_ViewBinding(MoleFissionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView; the
    // quoted field name appears in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    target.mTvEarning = Utils.findRequiredViewAsType(source, R.id.tv_earning, "field 'mTvEarning'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleFissionDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvChannel = null;
    target.mTvEarning = null;
    target.mTvTime = null;
  }
}
