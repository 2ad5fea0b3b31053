/*
 * Fills a TtxManageAdapter.viewHolder's row views and status colors from an item view, and clears
 * the views again. The constructor finds the seven required views by id inside source. It also
 * resolves three color resources through the view's context, so the holder can color the status
 * label without its own lookups. unbind sets only the view fields to null and leaves the color
 * ints as they are. A second unbind call throws.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class TtxManageAdapter$viewHolder_ViewBinding implements Unbinder {
  public TtxManageAdapter.viewHolder target;

  @UiThread
  public TtxManageAdapter$viewHolder_ViewBinding(TtxManageAdapter.viewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'mTvVipStatus'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvTtx = Utils.findRequiredViewAsType(source, R.id.tv_ttx, "field 'mTvTtx'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);

    // Colors are resolved once per holder here, and onBindViewHolder only reads mGreen, mRed and
    // mGray from the holder.
    Context context = source.getContext();
    target.mGreen = ContextCompat.getColor(context, R.color.color_status_green);
    target.mRed = ContextCompat.getColor(context, R.color.color_status_red);
    target.mGray = ContextCompat.getColor(context, R.color.color_status_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    TtxManageAdapter.viewHolder target = this.target;
    // this.target is cleared before the fields, so a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvVipStatus = null;
    target.mTvPhone = null;
    target.mTvArea = null;
    target.mTvTtx = null;
    target.mTvTime = null;
    target.mRlItem = null;
  }
}
