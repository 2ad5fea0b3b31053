/*
 * Finds LoginCodeActivity's code field and get-code view in the layout root by id. Clicks on the
 * get-code view go to onViewClicked through ButterKnife's DebouncingOnClickListener, and unbind
 * undoes both.
 */
package com.evtara.sy.mvp.ui.start;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;
import com.evtara.sy.view.CleanableEditText;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  public LoginCodeActivity target;

  public View getCodeView;

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", CleanableEditText.class);
    // The same view is kept in getCodeView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputCode = null;
    target.mTvGetCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
