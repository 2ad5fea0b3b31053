/*
 * Binds the login role screen's views into a LoginRoleActivity and sends clicks on its two item
 * rows and its confirm view to the activity's onViewClicked. The constructor looks up each view by
 * id in the source view and fails if a required view is missing or has the wrong type. It keeps
 * the three clickable views so unbind can detach their listeners later. unbind clears the target's
 * view fields and those listeners, and it may run only once: a second call throws.
 */
package com.evtara.sy.mvp.ui.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class LoginRoleActivity_ViewBinding implements Unbinder {
  public LoginRoleActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the first item row; rlItem2View and
   * confirmView serve the same purpose.
   */
  public View rlItem1View;

  public View rlItem2View;

  public View confirmView;

  @UiThread
  public LoginRoleActivity_ViewBinding(final LoginRoleActivity target, View source) {
    this.target = target;

    View view;
    target.mIvType1 = Utils.findRequiredViewAsType(source, R.id.iv_type1, "field 'mIvType1'", ImageView.class);
    target.mIvType2 = Utils.findRequiredViewAsType(source, R.id.iv_type2, "field 'mIvType2'", ImageView.class);
    target.mIvFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_flag1, "field 'mIvFlag1'", ImageView.class);
    // This view is both the mRlItem1 field and a click source, so it is looked up once untyped and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_item1, "field 'mRlItem1' and method 'onViewClicked'");
    target.mRlItem1 = Utils.castView(view, R.id.rl_item1, "field 'mRlItem1'", RelativeLayout.class);
    rlItem1View = view;
    // All three clickable views share one onViewClicked, so the activity must tell them apart by
    // the view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_flag2, "field 'mIvFlag2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item2, "field 'mRlItem2' and method 'onViewClicked'");
    target.mRlItem2 = Utils.castView(view, R.id.rl_item2, "field 'mRlItem2'", RelativeLayout.class);
    rlItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTypeContent1 = Utils.findRequiredViewAsType(source, R.id.tv_type_content1, "field 'mTvTypeContent1'", TextView.class);
    target.mTvTypeContent2 = Utils.findRequiredViewAsType(source, R.id.tv_type_content2, "field 'mTvTypeContent2'", TextView.class);
    // The confirm view has no field on the target; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    LoginRoleActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of working on
    // already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvType1 = null;
    target.mIvType2 = null;
    target.mIvFlag1 = null;
    target.mRlItem1 = null;
    target.mIvFlag2 = null;
    target.mRlItem2 = null;
    target.mTvTypeContent1 = null;
    target.mTvTypeContent2 = null;

    // Each listener holds a reference to the activity, so removing them keeps the views from
    // holding the activity after unbinding.
    rlItem1View.setOnClickListener(null);
    rlItem1View = null;
    rlItem2View.setOnClickListener(null);
    rlItem2View = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
