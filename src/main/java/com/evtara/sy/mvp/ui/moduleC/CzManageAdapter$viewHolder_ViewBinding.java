/*
 * Looks up the six views of one list row by id and stores them in the fields of a
 * CzManageAdapter.viewHolder. It also resolves four colors into int fields that onBindViewHolder
 * later uses for the card-category label. The constructor does this once per holder, and unbind
 * clears the view references again and can run only once.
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

public class CzManageAdapter$viewHolder_ViewBinding implements Unbinder {
  public CzManageAdapter.viewHolder target;

  @UiThread
  public CzManageAdapter$viewHolder_ViewBinding(CzManageAdapter.viewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type; the quoted
    // field name only feeds that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'mTvVipStatus'", TextView.class);
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);

    // Colors are resolved here once per holder through ContextCompat rather than on every bind.
    Context context = source.getContext();
    target.mBlue = ContextCompat.getColor(context, R.color.blue);
    target.mGreen = ContextCompat.getColor(context, R.color.green);
    target.mGray = ContextCompat.getColor(context, R.color.gray);
    target.mBrown = ContextCompat.getColor(context, R.color.brown);
  }

  @Override
  @CallSuper
  public void unbind() {
    CzManageAdapter.viewHolder target = this.target;
    // A second call finds target already null and throws. Only the view fields are cleared; the
    // color ints keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mTvInvite = null;
    target.mTvTime = null;
    target.mTvVipStatus = null;
    target.mRlItem = null;
  }
}
