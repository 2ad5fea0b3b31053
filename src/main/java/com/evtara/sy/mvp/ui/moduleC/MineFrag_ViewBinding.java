/*
 * Connects MineFrag to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's public fields, and gives the avatar, the settings button and five
 * list entries a DebouncingOnClickListener that forwards to onViewClicked. The clickable views are
 * also kept here so that unbind can detach their listeners. unbind nulls the fragment's view
 * fields and this object's references, and a second call throws IllegalStateException.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.View;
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

public class MineFrag_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value means the binding is already
   * cleared.
   */
  public MineFrag target;

  /**
   * Kept only so that unbind can remove its click listener. Each View field below serves the same
   * purpose.
   */
  public View avatarView;

  public View settingView;

  public View fwsItemView;

  public View czItemView;

  public View fwdItemView;

  public View ttxItemView;

  public View ysItemView;

  @UiThread
  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, so the layout must contain every id looked
    // up here. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView before it is assigned.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    avatarView = view;
    // The debouncing listener ignores a click that follows another too quickly. This is in
    // addition to the AntiShake check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name and phone views get no listener, so unbind only nulls their fields.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_fws, "field 'mLlItemFws' and method 'onViewClicked'");
    target.mLlItemFws = Utils.castView(view, R.id.ll_item_fws, "field 'mLlItemFws'", LinearLayout.class);
    fwsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_cz, "field 'mLlItemCz' and method 'onViewClicked'");
    target.mLlItemCz = Utils.castView(view, R.id.ll_item_cz, "field 'mLlItemCz'", LinearLayout.class);
    czItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_fwd, "field 'mLlItemFwd' and method 'onViewClicked'");
    target.mLlItemFwd = Utils.castView(view, R.id.ll_item_fwd, "field 'mLlItemFwd'", LinearLayout.class);
    fwdItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_ttx, "field 'mLlItemTtx' and method 'onViewClicked'");
    target.mLlItemTtx = Utils.castView(view, R.id.ll_item_ttx, "field 'mLlItemTtx'", LinearLayout.class);
    ttxItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_ys, "field 'mLlItemYs' and method 'onViewClicked'");
    target.mLlItemYs = Utils.castView(view, R.id.ll_item_ys, "field 'mLlItemYs'", LinearLayout.class);
    ysItemView = view;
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
    MineFrag target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, which is why the local copy is used
    // below.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvSetting = null;
    target.mLlItemFws = null;
    target.mLlItemCz = null;
    target.mLlItemFwd = null;
    target.mLlItemTtx = null;
    target.mLlItemYs = null;

    // Removing each listener drops its captured reference to the fragment, and then the stored
    // view is nulled.
    avatarView.setOnClickListener(null);
    avatarView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    fwsItemView.setOnClickListener(null);
    fwsItemView = null;
    czItemView.setOnClickListener(null);
    czItemView = null;
    fwdItemView.setOnClickListener(null);
    fwdItemView = null;
    ttxItemView.setOnClickListener(null);
    ttxItemView = null;
    ysItemView.setOnClickListener(null);
    ysItemView = null;
  }
}
