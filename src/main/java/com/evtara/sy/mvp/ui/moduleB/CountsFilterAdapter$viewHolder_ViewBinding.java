/*
 * Assigns the title, check box and row container of one CountsFilterAdapter row to its holder and
 * clears them on unbind. The lookups search only within the row view that is passed in.
 */
package com.evtara.sy.mvp.ui.moduleB;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class CountsFilterAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind.
   */
  public CountsFilterAdapter.viewHolder target;

  @UiThread
  public CountsFilterAdapter$viewHolder_ViewBinding(CountsFilterAdapter.viewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Throws if btn_check is missing from the row or is not a CheckBox.
    target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountsFilterAdapter.viewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnCheck = null;
    target.mRlItem = null;
  }
}
