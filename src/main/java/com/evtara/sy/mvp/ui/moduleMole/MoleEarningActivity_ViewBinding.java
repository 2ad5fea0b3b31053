/*
 * Binds MoleEarningActivity. The constructor assigns six view fields by id and attaches one
 * debouncing listener each to tv_cash and tv_all_earnings, both forwarding to onViewClicked. It
 * also resolves tx_yellow into mTxYellow. unbind nulls the view fields and detaches both
 * listeners, and a second call throws.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;
import com.evtara.sy.view.MarqueeTextView;
import com.evtara.sy.view.xrecycleview.XRecyclerView;

public class MoleEarningActivity_ViewBinding implements Unbinder {
  public MoleEarningActivity target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  public View viewCash;

  public View viewAllEarnings;

  @UiThread
  public MoleEarningActivity_ViewBinding(final MoleEarningActivity target, View source) {
    this.target = target;

    // One local is reused for both clickable views; the fields viewCash and viewAllEarnings keep
    // the individual references.
    View view;
    target.mTvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'mTvMarquee'", MarqueeTextView.class);
    target.mLlHeaderHint = Utils.findRequiredViewAsType(source, R.id.ll_header_hint, "field 'mLlHeaderHint'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mTvNewBalance = Utils.findRequiredViewAsType(source, R.id.tv_new_balance, "field 'mTvNewBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onViewClicked'");
    viewCash = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any bound view until its
    // re-enable runnable, posted on the first click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_earnings, "method 'onViewClicked'");
    viewAllEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    Context context = source.getContext();
    // The color is read through the source view's context, so it follows that context's resources
    // and theme.
    target.mTxYellow = ContextCompat.getColor(context, R.color.tx_yellow);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleEarningActivity target = this.target;
    // target is cleared on the first call, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMarquee = null;
    target.mLlHeaderHint = null;
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mTvNewBalance = null;

    // The listeners are anonymous classes holding target, so they are removed before the view
    // references are dropped. mTxYellow is an int and is not reset.
    viewCash.setOnClickListener(null);
    viewCash = null;
    viewAllEarnings.setOnClickListener(null);
    viewAllEarnings = null;
  }
}
