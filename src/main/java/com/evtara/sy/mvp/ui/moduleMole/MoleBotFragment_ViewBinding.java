/*
 * Attaches a MoleBotFragment to its layout: the constructor finds the recycler and the two no-data
 * views under source and writes them into the fragment's public fields, and unbind nulls those
 * same fields. Each lookup throws if its view is missing or has another type.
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

public class MoleBotFragment_ViewBinding implements Unbinder {
  public MoleBotFragment target;

  @UiThread
  public MoleBotFragment_ViewBinding(MoleBotFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_mole_bottom, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_items_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_items_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleBotFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
