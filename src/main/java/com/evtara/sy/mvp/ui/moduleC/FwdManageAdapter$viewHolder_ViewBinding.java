/*
 * Fills the five view fields of one FwdManageAdapter.viewHolder from its item layout, failing if
 * any required id is missing, and nulls them in unbind.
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

public class FwdManageAdapter$viewHolder_ViewBinding implements Unbinder {
  private FwdManageAdapter.viewHolder target;

  @UiThread
  public FwdManageAdapter$viewHolder_ViewBinding(FwdManageAdapter.viewHolder target, View source) {
    this.target = target;

    // Each lookup checks the view's class as well as its presence, so a layout that swaps in
    // another widget type fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwdManageAdapter.viewHolder target = this.target;
    // unbind may run only once; the first call clears target and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvMoney = null;
    target.mTvTime = null;
    target.mRlItem = null;
  }
}
