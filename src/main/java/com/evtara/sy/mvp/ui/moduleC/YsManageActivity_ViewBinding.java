/*
 * Binds YsManageActivity's views from its inflated layout into the activity's public fields and
 * routes the search field's editor actions to the activity's onEditorAction. The constructor does
 * every lookup, and unbind undoes them once, clearing the fields and the listener.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtara.sy.R;
import com.evtara.sy.view.RightDrawEditText;
import com.evtara.sy.view.xrecycleview.XRecyclerView;

public class YsManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already released.
   */
  public YsManageActivity target;

  /**
   * Kept so unbind can remove the editor listener after mEtSearch has been cleared.
   */
  public View etSearchView;

  @UiThread
  public YsManageActivity_ViewBinding(final YsManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onEditorAction'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", RightDrawEditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // The returned boolean tells the keyboard whether the action was handled.
            return target.onEditorAction(textView, actionId, event);
          }
        });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YsManageActivity target = this.target;
    // A second unbind fails at once instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    etSearchView = null;
  }
}
