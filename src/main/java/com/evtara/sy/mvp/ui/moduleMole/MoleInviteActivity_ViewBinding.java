/*
 * Binds the invite activity's views for ButterKnife: the constructor looks up each required view
 * in source, casts it into the activity's field, and routes the four clickable views to
 * onViewClicked through debouncing listeners. It keeps those four views in its own fields so
 * unbind can clear their listeners, and unbind may run only once.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoleInviteActivity_ViewBinding implements Unbinder {
  public MoleInviteActivity target;

  public View shareFriendView;

  public View saveCodeView;

  public View ruleView;

  /**
   * Earnings detail gets a listener but no activity field, so this reference is the only way
   * unbind can reach it.
   */
  public View earningsDetailView;

  @UiThread
  public MoleInviteActivity_ViewBinding(final MoleInviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mFlCode = Utils.findRequiredViewAsType(source, R.id.fl_code, "field 'mFlCode'", FrameLayout.class);
    // Clickable views are looked up once and then cast, so one lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_share_friend, "field 'mTvShareFriend' and method 'onViewClicked'");
    target.mTvShareFriend = Utils.castView(view, R.id.tv_share_friend, "field 'mTvShareFriend'", TextView.class);
    shareFriendView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_code, "field 'mTvSaveCode' and method 'onViewClicked'");
    target.mTvSaveCode = Utils.castView(view, R.id.tv_save_code, "field 'mTvSaveCode'", TextView.class);
    saveCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'mLlCash'", LinearLayout.class);
    target.mTvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'mTvCashMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_earnings_detail, "method 'onViewClicked'");
    earningsDetailView = view;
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
    MoleInviteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mIvCode = null;
    target.mIvLogo = null;
    target.mFlCode = null;
    target.mTvShareFriend = null;
    target.mTvSaveCode = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvRule = null;
    target.mLlCash = null;
    target.mTvCashMoney = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // activity.
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    saveCodeView.setOnClickListener(null);
    saveCodeView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    earningsDetailView.setOnClickListener(null);
    earningsDetailView = null;
  }
}
