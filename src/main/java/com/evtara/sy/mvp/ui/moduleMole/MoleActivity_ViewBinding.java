/*
 * Wires MoleActivity's views. The constructor looks up each id in the source view, stores the
 * typed views in the activity's fields, and attaches one shared click listener to seven views. The
 * clickable views are also kept in this object's fields, so unbind can detach their listeners.
 * unbind may run only once, and afterwards every activity view field is null.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;
import com.evtara.sy.view.ViewPagerForScrollView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the mole home's fields and routes clicks on the seven clickable views to onViewClicked.
 */
public class MoleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  public MoleActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the other six view fields below
   * serve the same purpose.
   */
  public View avatarView;

  public View settingView;

  public View earningView;

  public View invitePeopleView;

  public View teamIconView;

  public View teamView;

  public View theTopView;

  @UiThread
  public MoleActivity_ViewBinding(final MoleActivity target, View source) {
    this.target = target;

    View view;
    // A single listener forwards every click, with the clicked view, to onViewClicked.
    // ButterKnife's debouncing ignores a click posted while an earlier one is still pending.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // findRequiredView throws if the layout lacks the id, and its message names the field and
    // method from the description text; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.mIvAvatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.mIvAvatar, "field 'mIvAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(listener);
    // Display-only views are found and cast in one call, with no listener and no stored View.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvSetting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = Utils.castView(view, R.id.mIvSetting, "field 'mIvSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.mTvEarning, "field 'mTvEarning' and method 'onViewClicked'");
    target.mTvEarning = Utils.castView(view, R.id.mTvEarning, "field 'mTvEarning'", TextView.class);
    earningView = view;
    view.setOnClickListener(listener);
    target.mTvCashMoney = Utils.findRequiredViewAsType(source, R.id.mTvCashMoney, "field 'mTvCashMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvInvitePeople, "field 'mTvInvitePeople' and method 'onViewClicked'");
    target.mTvInvitePeople = Utils.castView(view, R.id.mTvInvitePeople, "field 'mTvInvitePeople'", TextView.class);
    invitePeopleView = view;
    view.setOnClickListener(listener);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPagerForScrollView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    // These three views have only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_team, "method 'onViewClicked'");
    teamIconView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'onViewClicked'");
    teamView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_the_top, "method 'onViewClicked'");
    theTopView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released even if a later step throws.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvSetting = null;
    target.mTvEarning = null;
    target.mTvCashMoney = null;
    target.mTvInvitePeople = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing each listener breaks the link from the view back to target through the listener's
    // closure; the stored view is then dropped as well.
    avatarView.setOnClickListener(null);
    avatarView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    earningView.setOnClickListener(null);
    earningView = null;
    invitePeopleView.setOnClickListener(null);
    invitePeopleView = null;
    teamIconView.setOnClickListener(null);
    teamIconView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    theTopView.setOnClickListener(null);
    theTopView = null;
  }
}
