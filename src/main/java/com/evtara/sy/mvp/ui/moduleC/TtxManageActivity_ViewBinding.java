/*
 * Connects TtxManageActivity's views to its fields and sends the search box's editor actions to
 * the activity, then undoes both. The constructor finds each required view by id inside source,
 * casts it and stores it on target. unbind clears those fields and removes the listener. Because
 * unbind sets this.target to null, it can run only once after the constructor, and a second call
 * throws.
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

public class TtxManageActivity_ViewBinding implements Unbinder {
  public TtxManageActivity target;

  /**
   * Kept so unbind can still remove the editor-action listener after target.mEtSearch has been set
   * to null.
   */
  public View searchView;

  @UiThread
  public TtxManageActivity_ViewBinding(final TtxManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onEditorAction'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", RightDrawEditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's return value is passed straight through, so its onEditorAction decides
        // whether the action counts as handled.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TtxManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    searchView = null;
  }
}
