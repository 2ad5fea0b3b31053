/*
 * Looks up the six text views of TtxManageDetailActivity's layout by id and stores them on the
 * activity, and unbind sets those fields back to null. Each lookup throws if its id is missing or
 * is not a TextView, so the layout must contain all six. unbind works once, and a second call
 * throws because target is already null.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class TtxManageDetailActivity_ViewBinding implements Unbinder {
  public TtxManageDetailActivity target;

  @UiThread
  public TtxManageDetailActivity_ViewBinding(TtxManageDetailActivity target, View source) {
    this.target = target;

    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvTtxName = Utils.findRequiredViewAsType(source, R.id.tv_ttx_name, "field 'mTvTtxName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTtxLevel = Utils.findRequiredViewAsType(source, R.id.tv_ttx_level, "field 'mTvTtxLevel'", TextView.class);
    target.mTvTtxStatus = Utils.findRequiredViewAsType(source, R.id.tv_ttx_status, "field 'mTvTtxStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TtxManageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTvArea = null;
    target.mTvTtxName = null;
    target.mTvPhone = null;
    target.mTvTtxLevel = null;
    target.mTvTtxStatus = null;
    target.mTvTime = null;
  }
}
