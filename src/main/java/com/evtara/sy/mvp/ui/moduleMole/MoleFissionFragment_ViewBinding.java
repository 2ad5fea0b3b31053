/*
 * Finds the recycler and the two no-data views in the fragment's root view by id and type, and
 * stores them in MoleFissionFragment's public fields. unbind clears them and the target, and a
 * second unbind throws IllegalStateException.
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

public class MoleFissionFragment_ViewBinding implements Unbinder {
  public MoleFissionFragment target;

  @UiThread
  public MoleFissionFragment_ViewBinding(MoleFissionFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type, so the bound
    // layout must hold all three views.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleFissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
