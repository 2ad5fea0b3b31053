/*
 * Connects a MoleBusinessDetailActivity to its inflated layout. The constructor looks up eight
 * TextViews under source by id and assigns them to the activity's public fields, and unbind sets
 * those same eight fields back to null. Every lookup is required, so a missing id or a view of
 * another type throws during binding. The constructor is marked for the UI thread and needs the
 * layout to be in place already.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class MoleBusinessDetailActivity_ViewBinding implements Unbinder {
  public MoleBusinessDetailActivity target;

  @UiThread
  public MoleBusinessDetailActivity_ViewBinding(MoleBusinessDetailActivity target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_inner, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_inner, "field 'mTvPhone'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number_inner, "field 'mTvCarNumber'", TextView.class);
    target.mTvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status_inner, "field 'mTvVipStatus'", TextView.class);
    target.mTvEarning = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_revenue_inner, "field 'mTvEarning'", TextView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel_inner, "field 'mTvChannel'", TextView.class);
    target.mTvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time_inner, "field 'mTvRegisterTime'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time_inner, "field 'mTvBuyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleBusinessDetailActivity target = this.target;
    // unbind may run only once per binding: target is cleared first, so a second call fails here
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvCarNumber = null;
    target.mTvVipStatus = null;
    target.mTvEarning = null;
    target.mTvChannel = null;
    target.mTvRegisterTime = null;
    target.mTvBuyTime = null;
  }
}
