/*
 * Holds the view lookups for MoleCashResultActivity. The constructor assigns its four TextView
 * fields by id from the source view. unbind sets them back to null and can only run once.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class MoleCashResultActivity_ViewBinding implements Unbinder {
  public MoleCashResultActivity target;

  @UiThread
  public MoleCashResultActivity_ViewBinding(MoleCashResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mTvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'mTvStep2'", TextView.class);
    target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'mTvStep1'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleCashResultActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStep2 = null;
    target.mTvStep1 = null;
    target.mTvMoney = null;
    target.mTvName = null;
  }
}
