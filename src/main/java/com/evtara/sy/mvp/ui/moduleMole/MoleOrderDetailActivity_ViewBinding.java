/*
 * The activity and its root view are passed in once, and every required lookup throws if an id is
 * missing from the layout or the view has the wrong type, so the field list and
 * activity_order_detail1 must agree. The color ints are read from the root view's context when the
 * binding is built. unbind must be called at most once.
 */
package com.evtara.sy.mvp.ui.moduleMole;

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

/**
 * Binds the activity's views by id and resolves its three colors; unbind undoes the view part.
 */
public class MoleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  public MoleOrderDetailActivity target;

  @UiThread
  public MoleOrderDetailActivity_ViewBinding(MoleOrderDetailActivity target, View source) {
    this.target = target;

    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mTvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'mTvTime3'", TextView.class);
    target.mLlSuc = Utils.findRequiredViewAsType(source, R.id.ll_suc, "field 'mLlSuc'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvStepHint1 = Utils.findRequiredViewAsType(source, R.id.tv_step_hint1, "field 'mTvStepHint1'", TextView.class);
    target.mTvStepHint2 = Utils.findRequiredViewAsType(source, R.id.tv_step_hint2, "field 'mTvStepHint2'", TextView.class);
    target.mTvStepHint3 = Utils.findRequiredViewAsType(source, R.id.tv_step_hint3, "field 'mTvStepHint3'", TextView.class);
    // Bound as a plain View because only its background color is changed.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mIvStepSuc = Utils.findRequiredViewAsType(source, R.id.iv_step_suc, "field 'mIvStepSuc'", ImageView.class);

    // Colors are taken from the root view's context; unbind leaves these ints in place because
    // they hold no view reference.
    Context context = source.getContext();
    target.mGray = ContextCompat.getColor(context, R.color.colorGray);
    target.mBlue = ContextCompat.getColor(context, R.color.colorBlue);
    target.mBlack = ContextCompat.getColor(context, R.color.colorNormalText);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleOrderDetailActivity target = this.target;
    // A second unbind throws, and target is nulled before the fields so this binding drops its
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so showRecordDetail running after unbind
    // would throw a NullPointerException.
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvTime3 = null;
    target.mLlSuc = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvOrder = null;
    target.mTvMoney = null;
    target.mTvMsg = null;
    target.mTvStepHint1 = null;
    target.mTvStepHint2 = null;
    target.mTvStepHint3 = null;
    target.mVLine = null;
    target.mIvStepSuc = null;
  }
}
