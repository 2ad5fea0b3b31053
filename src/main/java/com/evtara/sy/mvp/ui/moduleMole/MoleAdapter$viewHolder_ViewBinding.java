/*
 * Fills the view fields of MoleAdapter.viewHolder from the item view and clears them again on
 * unbind. It is created by ButterKnife.bind in the holder's constructor.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

/**
 * Fills the holder's five view fields from item_moleall.
 */
public class MoleAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  public MoleAdapter.viewHolder target;

  /**
   * Each findRequiredViewAsType throws if the item layout is missing the id or the view has
   * another type, so a layout change shows up as soon as the holder is built.
   */
  @UiThread
  public MoleAdapter$viewHolder_ViewBinding(MoleAdapter.viewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.mTvInvite, "field 'mTvInvite'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.mRlItem, "field 'mRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleAdapter.viewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mTvInvite = null;
    target.mTvTime = null;
    target.mRlItem = null;
  }
}
