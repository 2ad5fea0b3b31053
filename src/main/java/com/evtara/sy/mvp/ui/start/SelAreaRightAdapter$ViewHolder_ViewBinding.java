/*
 * Finds the three item views of a SelAreaRightAdapter.ViewHolder in the inflated row and stores
 * them on the holder, along with two colours read from the row's context; unbind releases the
 * holder and clears those view fields.
 */
package com.evtara.sy.mvp.ui.start;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class SelAreaRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelAreaRightAdapter.ViewHolder target;

  @UiThread
  public SelAreaRightAdapter$ViewHolder_ViewBinding(SelAreaRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view there is of another
    // type, so item_start_sel_area_right must contain all three ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);

    // The colours are resolved once per holder, so onBindViewHolder can swap text colours without
    // any further resource lookups.
    Context context = source.getContext();
    target.mGray = ContextCompat.getColor(context, R.color.color_gray_dddddd);
    target.mBlue = ContextCompat.getColor(context, R.color.color_blue_06bfff);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelAreaRightAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; mGray and mBlue are plain ints and stay as they are.
    target.mTvTitle = null;
    target.mIvCheck = null;
    target.mLlItem = null;
  }
}
