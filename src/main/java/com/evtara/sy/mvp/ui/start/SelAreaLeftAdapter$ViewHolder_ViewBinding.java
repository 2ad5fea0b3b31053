/*
 * Fills a SelAreaLeftAdapter.ViewHolder's title, line and item views from the row view by id. It
 * also reads the gray and blue colors through the row's context. unbind nulls only the three view
 * fields and leaves the color ints in place; a second call throws.
 */
package com.evtara.sy.mvp.ui.start;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;

public class SelAreaLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelAreaLeftAdapter.ViewHolder target;

  @UiThread
  public SelAreaLeftAdapter$ViewHolder_ViewBinding(SelAreaLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    // The colors are resolved once per holder, so onBindViewHolder can switch text colors without
    // a resource lookup on every bind.
    Context context = source.getContext();
    target.mGray = ContextCompat.getColor(context, R.color.gray);
    target.mBlue = ContextCompat.getColor(context, R.color.blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelAreaLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLine = null;
    target.mLlItem = null;
  }
}
