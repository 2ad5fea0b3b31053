/*
 * Connects SubmitStatusActivity's four views to their layout ids and sends taps on the check
 * button to onViewClicked through a debouncing listener; unbind clears those fields and detaches
 * the listener.
 */
package com.evtara.sy.mvp.ui.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class SubmitStatusActivity_ViewBinding implements Unbinder {
  public SubmitStatusActivity target;

  public View checkBtnView;

  @UiThread
  public SubmitStatusActivity_ViewBinding(final SubmitStatusActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'mTvMiddle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    // The lookup error text names both the field and the method, because a missing view here
    // breaks the field and the click handler alike.
    view = Utils.findRequiredView(source, R.id.tv_check_btn, "field 'mTvCheckBtn' and method 'onViewClicked'");
    target.mTvCheckBtn = Utils.castView(view, R.id.tv_check_btn, "field 'mTvCheckBtn'", TextView.class);
    // The button view is kept so unbind can remove its listener after the activity reference has
    // been cleared.
    checkBtnView = view;
    // DebouncingOnClickListener drops clicks that come close together, and the activity's own
    // AntiShake check applies on top of that.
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
    SubmitStatusActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMiddle = null;
    target.mTvContent = null;
    target.mIvLogo = null;
    target.mTvCheckBtn = null;

    checkBtnView.setOnClickListener(null);
    checkBtnView = null;
  }
}
