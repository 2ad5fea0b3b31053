/*
 * Fills a YsManageAdapter.viewHolder's five view fields from its row layout and clears them again
 * in unbind. ButterKnife.bind in the viewHolder constructor reaches this class, so each row's
 * views are looked up once when the holder is created rather than on every bind.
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

public class YsManageAdapter$viewHolder_ViewBinding implements Unbinder {
  public YsManageAdapter.viewHolder target;

  @UiThread
  public YsManageAdapter$viewHolder_ViewBinding(YsManageAdapter.viewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout, naming the field in the
    // message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.mTvInvite, "field 'mTvInvite'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YsManageAdapter.viewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mTvInvite = null;
    target.mTvTime = null;
    target.mRlItem = null;
  }
}
