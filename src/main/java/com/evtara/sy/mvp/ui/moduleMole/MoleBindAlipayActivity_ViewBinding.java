/*
 * Connects a MoleBindAlipayActivity to its layout: the constructor finds the account and name
 * inputs under source and assigns them to the activity, and it routes taps on the bind button to
 * onViewClicked. unbind reverses all three. Every lookup is required, and it throws if the id is
 * missing or the view has another type.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;
import com.evtara.sy.view.CleanableEditText;

public class MoleBindAlipayActivity_ViewBinding implements Unbinder {
  public MoleBindAlipayActivity target;

  /**
   * Held so unbind can remove the click listener, which keeps a reference to target.
   */
  public View bindAlipayView;

  @UiThread
  public MoleBindAlipayActivity_ViewBinding(final MoleBindAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInputAccount = Utils.findRequiredViewAsType(source, R.id.et_input_account, "field 'mEtInputAccount'", CleanableEditText.class);
    target.mEtInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mEtInputName'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_alipay, "method 'onViewClicked'");
    bindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleBindAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputAccount = null;
    target.mEtInputName = null;

    bindAlipayView.setOnClickListener(null);
    bindAlipayView = null;
  }
}
