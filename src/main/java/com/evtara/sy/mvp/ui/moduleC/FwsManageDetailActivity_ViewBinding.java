/*
 * Connects the five text views of the detail layout to FwsManageDetailActivity's fields by id and
 * clears those fields on unbind. It attaches no listeners, so unbind only nulls the fields and its
 * own target reference.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class FwsManageDetailActivity_ViewBinding implements Unbinder {
  public FwsManageDetailActivity target;

  @UiThread
  public FwsManageDetailActivity_ViewBinding(FwsManageDetailActivity target, View source) {
    this.target = target;

    // A lookup throws if the id is missing or the view is not a TextView, so the layout must
    // define all five ids.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwsManageDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this a second unbind call throws instead of repeating the cleanup.
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvCity = null;
    target.mTvAddress = null;
    target.mTvTime = null;
  }
}
