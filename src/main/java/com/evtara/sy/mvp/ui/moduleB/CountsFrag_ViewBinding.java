/*
 * Wires CountsFrag to its inflated layout. It finds the two text views, the list and the total
 * label by id, with Utils failing when one is missing. Taps on the date and filter views go
 * through debounced listeners to onViewClicked, and unbind() undoes all of this once.
 */
package com.evtara.sy.mvp.ui.moduleB;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;
import com.evtara.sy.view.MaxRecyclerView;

public class CountsFrag_ViewBinding implements Unbinder {
  public CountsFrag target;

  /**
   * The date and filter views are kept so that unbind() can remove their click listeners.
   */
  public View dateView;

  public View filterView;

  @UiThread
  public CountsFrag_ViewBinding(final CountsFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views get no listener, so no field keeps them here.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
    target.mTvSumAmount = Utils.findRequiredViewAsType(source, R.id.tv_sumAmount, "field 'mTvSumAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountsFrag target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvFilter = null;
    target.mRecycler = null;
    target.mTvSumAmount = null;

    dateView.setOnClickListener(null);
    dateView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
