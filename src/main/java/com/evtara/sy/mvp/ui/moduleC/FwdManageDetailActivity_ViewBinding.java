/*
 * Assigns the seven TextView fields of FwdManageDetailActivity from views found by id under the
 * given source view, and sets them back to null on unbind. ButterKnife's findRequiredViewAsType
 * throws when an id is missing or the view is not a TextView, and the field name string passed
 * here appears in that error.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class FwdManageDetailActivity_ViewBinding implements Unbinder {
  public FwdManageDetailActivity target;

  @UiThread
  public FwdManageDetailActivity_ViewBinding(FwdManageDetailActivity target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTtx = Utils.findRequiredViewAsType(source, R.id.tv_ttx, "field 'mTvTtx'", TextView.class);
    target.mTvCzName = Utils.findRequiredViewAsType(source, R.id.tv_cz_name, "field 'mTvCzName'", TextView.class);
    target.mTvCzPhone = Utils.findRequiredViewAsType(source, R.id.tv_cz_phone, "field 'mTvCzPhone'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwdManageDetailActivity target = this.target;
    // unbind works only once: the first call clears target, so a second call throws instead of
    // nulling fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTtx = null;
    target.mTvCzName = null;
    target.mTvCzPhone = null;
    target.mTvType = null;
    target.mTvMoney = null;
    target.mTvTime = null;
  }
}
