/*
 * Binds mZBarView from the layout and fails if the id is missing or the view is not a ZBarView;
 * unbind nulls the field and throws if called a second time.
 */
package com.evtara.sy.mvp.ui.moduleA;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.evtara.sy.R;

public class ScanQrActivity_ViewBinding implements Unbinder {
  private ScanQrActivity target;

  @UiThread
  public ScanQrActivity_ViewBinding(ScanQrActivity target, View source) {
    this.target = target;

    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.mZBarView, "field 'mZBarView'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, which the null check above relies on.
    this.target = null;

    target.mZBarView = null;
  }
}
