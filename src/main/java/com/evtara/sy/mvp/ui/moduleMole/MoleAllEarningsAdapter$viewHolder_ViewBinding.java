/*
 * Looks up the five views of one earnings row by id and stores them in the holder's fields. On
 * unbind, it sets those fields back to null and drops the holder, which can happen only once per
 * binding.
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
 * Fills the holder's five view fields from item_mole_earnings.
 */
public class MoleAllEarningsAdapter$viewHolder_ViewBinding implements Unbinder {
  public MoleAllEarningsAdapter.viewHolder target;

  @UiThread
  public MoleAllEarningsAdapter$viewHolder_ViewBinding(MoleAllEarningsAdapter.viewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view found has another type, so
    // the layout must hold all five ids with these view classes.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleAllEarningsAdapter.viewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvMoney = null;
    target.mTvDate = null;
    target.mTvRecord = null;
    target.mLayout = null;
  }
}
