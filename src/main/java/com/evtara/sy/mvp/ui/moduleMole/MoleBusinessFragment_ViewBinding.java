/*
 * Binds the fragment's recycler view, no-data text and no-data panel by id from the inflated view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls the three
 * fields and forgets the target.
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

public class MoleBusinessFragment_ViewBinding implements Unbinder {
  public MoleBusinessFragment target;

  @UiThread
  public MoleBusinessFragment_ViewBinding(MoleBusinessFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleBusinessFragment target = this.target;
    // A second call to unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
