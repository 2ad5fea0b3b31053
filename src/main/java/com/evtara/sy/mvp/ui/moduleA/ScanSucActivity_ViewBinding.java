/*
 * Looks up the nine views of ScanSucActivity's layout by id and assigns them to the activity's
 * public fields, then clears them again in unbind. The constructor needs a source view that
 * already holds the inflated layout, and unbind may run once per binding.
 */
package com.evtara.sy.mvp.ui.moduleA;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class ScanSucActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  public ScanSucActivity target;

  @UiThread
  public ScanSucActivity_ViewBinding(ScanSucActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'mLayoutLeft'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", FrameLayout.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanSucActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be freed; showMessage checks mIvStatus for null
    // because of this.
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mLayoutLeft = null;
    target.mTvPrice = null;
    target.mLayoutRight = null;
    target.mIvStatus = null;
    target.mTvType = null;
    target.mLayoutItem = null;
    target.mTvCondition = null;
  }
}
