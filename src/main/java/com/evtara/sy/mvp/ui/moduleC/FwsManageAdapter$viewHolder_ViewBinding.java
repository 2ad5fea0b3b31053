/*
 * Binds the five views of one list row to a FwsManageAdapter.viewHolder by looking each up by id
 * in the row view, and clears them again on unbind. It attaches no listeners; the adapter sets the
 * row click handler itself on each bind.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class FwsManageAdapter$viewHolder_ViewBinding implements Unbinder {
  public FwsManageAdapter.viewHolder target;

  @UiThread
  public FwsManageAdapter$viewHolder_ViewBinding(FwsManageAdapter.viewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so
    // item_fws_manage must contain all five ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwsManageAdapter.viewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind throw rather than silently succeed.
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mTvCity = null;
    target.mTvTime = null;
    target.mRlItem = null;
  }
}
