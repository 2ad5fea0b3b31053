/*
 * Wires six views of the settings layout to SettingActivity.onViewClicked. The constructor looks
 * up each view by id in the source view, keeps it in a field and gives it a debouncing listener
 * that forwards the click. unbind reverses this by removing every listener and clearing every
 * reference, and it may run only once.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;

/**
 * Connects the six clickable views of SettingActivity to onViewClicked. It keeps the views so that
 * unbind() can detach them again.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and the check on it is what makes a second unbind throw.
   */
  private SettingActivity target;

  private View auditStatusView;

  private View privacyView;

  private View userAgreementView;

  private View versionView;

  private View cancelAccountView;

  private View callServiceView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the method in its message,
    // so the layout must contain all six views.
    view = Utils.findRequiredView(source, R.id.rl_audit_status, "method 'onViewClicked'");
    auditStatusView = view;
    // Each listener holds the target activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // ButterKnife's DebouncingOnClickListener shares one flag across listeners, and a post to
      // the main thread resets it. Two taps in the same frame, even on different rows, therefore
      // yield one call.
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "method 'onViewClicked'");
    cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_call_service goes to the same handler, which maps it to the cancel-account dialog.
    view = Utils.findRequiredView(source, R.id.tv_call_service, "method 'onViewClicked'");
    callServiceView = view;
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
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is cleared, so the views no longer reach the
    // activity.
    auditStatusView.setOnClickListener(null);
    auditStatusView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
    callServiceView.setOnClickListener(null);
    callServiceView = null;
  }
}
