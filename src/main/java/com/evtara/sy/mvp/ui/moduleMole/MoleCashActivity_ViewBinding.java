/*
 * Binds the four text views of MoleCashActivity by id. It attaches debounced click listeners to
 * the bind and next-step views, and both forward to onViewClicked, which tells them apart by view
 * id. The two clickable views are kept in fields so unbind can detach their listeners.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class MoleCashActivity_ViewBinding implements Unbinder {
  public MoleCashActivity target;

  /**
   * Kept only so unbind can remove the listeners; they are nulled afterwards.
   */
  public View bindAlipayView;
  public View submitView;

  @UiThread
  public MoleCashActivity_ViewBinding(final MoleCashActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'mTvAlipayName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvCashHint = Utils.findRequiredViewAsType(source, R.id.tv_cash_hint, "field 'mTvCashHint'", TextView.class);
    target.mTvWithDrawHint = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_hint, "field 'mTvWithDrawHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_alipay, "method 'onViewClicked'");
    bindAlipayView = view;
    // DebouncingOnClickListener calls doClick, which hands the clicked view to the activity's own
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleCashActivity target = this.target;
    // A second call to unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAlipayName = null;
    target.mTvMoney = null;
    target.mTvCashHint = null;
    target.mTvWithDrawHint = null;

    // Removing the listeners stops the handlers from holding on to the finished activity.
    bindAlipayView.setOnClickListener(null);
    bindAlipayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
