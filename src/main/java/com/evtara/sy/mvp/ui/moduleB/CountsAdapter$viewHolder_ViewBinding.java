/*
 * Assigns the five views of one CountsAdapter row to its holder's fields and clears them on
 * unbind. The lookups search only inside the given row view, so ids such as tv_title also used by
 * other screens do not clash.
 */
package com.evtara.sy.mvp.ui.moduleB;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class CountsAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; null once unbind has run.
   */
  public CountsAdapter.viewHolder target;

  @UiThread
  public CountsAdapter$viewHolder_ViewBinding(CountsAdapter.viewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountsAdapter.viewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPercent = null;
    target.mTvMoney = null;
    target.mRlItem = null;
    target.mProgress = null;
  }
}
