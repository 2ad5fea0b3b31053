/*
 * Binds SelAreaActivity's confirm TextView and its three RecyclerViews from the source view by id,
 * and sends confirm clicks to onViewClicked. unbind clears those four fields and removes the
 * confirm listener. It may run only once: a second call throws IllegalStateException.
 */
package com.evtara.sy.mvp.ui.start;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class SelAreaActivity_ViewBinding implements Unbinder {
  public SelAreaActivity target;

  public View confirmView;

  @UiThread
  public SelAreaActivity_ViewBinding(final SelAreaActivity target, View source) {
    this.target = target;

    View view;
    // The confirm view is both a field and a click source, so it is looked up once and cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'mRecyclerLeft'", RecyclerView.class);
    target.mRecyclerMiddle = Utils.findRequiredViewAsType(source, R.id.recycler_middle, "field 'mRecyclerMiddle'", RecyclerView.class);
    target.mRecyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'mRecyclerRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets a second unbind throw instead of touching the fields
    // again.
    this.target = null;

    target.mTvConfirm = null;
    target.mRecyclerLeft = null;
    target.mRecyclerMiddle = null;
    target.mRecyclerRight = null;

    // The listener references the activity, so removing it keeps the view from holding the
    // activity after unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
