/*
 * Looks up the seven text views of the car-owner detail layout by id and assigns them to the
 * public fields of a CzManageDetailActivity, which showCzDetail then writes to. unbind reverses
 * this once by nulling those fields.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class CzManageDetailActivity_ViewBinding implements Unbinder {
  public CzManageDetailActivity target;

  @UiThread
  public CzManageDetailActivity_ViewBinding(CzManageDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw; the quoted field name is only
    // used in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CzManageDetailActivity target = this.target;
    // Calling unbind a second time finds target already cleared and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvInvite = null;
    target.mTvCarNumber = null;
    target.mTvType = null;
    target.mTvChannel = null;
    target.mTvTime = null;
  }
}
