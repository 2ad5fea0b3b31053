/*
 * Finds the fragment's three required views by id in the source view and stores them in its public
 * fields; unbind clears those fields and its own target reference.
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
import com.evtara.sy.view.xrecycleview.XRecyclerView;

public class MoleAllEarningsFragment_ViewBinding implements Unbinder {
  public MoleAllEarningsFragment target;

  @UiThread
  public MoleAllEarningsFragment_ViewBinding(MoleAllEarningsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so all three
    // views must exist.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleAllEarningsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
