/*
 * Connects UploadIdentityActivity's two card image views and its post button to their layout ids.
 * Taps on either image go to onViewClick and taps on the button go to onViewClicked, each through
 * a debouncing listener. All three views are kept so unbind can detach their listeners after it
 * clears the activity's fields.
 */
package com.evtara.sy.mvp.ui.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class UploadIdentityActivity_ViewBinding implements Unbinder {
  public UploadIdentityActivity target;

  public View frontView;

  public View backView;

  public View postView;

  @UiThread
  public UploadIdentityActivity_ViewBinding(final UploadIdentityActivity target, View source) {
    this.target = target;

    View view;
    // Both images share onViewClick, which tells the front and back apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_identification_front, "field 'mIvIdentificationFront' and method 'onViewClick'");
    // castView throws if the view under this id is not an ImageView, so the layout must match the
    // field type.
    target.mIvIdentificationFront = Utils.castView(view, R.id.iv_identification_front, "field 'mIvIdentificationFront'", ImageView.class);
    frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identification_back, "field 'mIvIdentificationBack' and method 'onViewClick'");
    target.mIvIdentificationBack = Utils.castView(view, R.id.iv_identification_back, "field 'mIvIdentificationBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The post button goes to onViewClicked, a separate method from the image handler.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
    target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
    postView = view;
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
    UploadIdentityActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIdentificationFront = null;
    target.mIvIdentificationBack = null;
    target.mTvPost = null;

    // Removing each listener stops the views from calling back into the activity once it is
    // unbound.
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
    postView.setOnClickListener(null);
    postView = null;
  }
}
