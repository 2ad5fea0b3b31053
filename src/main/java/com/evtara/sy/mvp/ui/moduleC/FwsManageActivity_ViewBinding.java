/*
 * Wires the views of an FwsManageActivity layout into the activity's fields and routes two UI
 * events back to it. The constructor looks up each view by id in source and stores it on the
 * target. It attaches an editor-action listener to the search field and a debounced click listener
 * to the selected view. It also keeps those two views in its own fields so unbind can detach the
 * listeners later. unbind may run only once, after which the target's view fields are null.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;
import com.evtara.sy.view.RightDrawEditText;
import com.evtara.sy.view.xrecycleview.XRecyclerView;

public class FwsManageActivity_ViewBinding implements Unbinder {
  public FwsManageActivity target;

  /**
   * Held only so unbind can remove the editor-action listener; the target's own mEtSearch field is
   * cleared separately.
   */
  public View searchView;

  public View selectedView;

  @UiThread
  public FwsManageActivity_ViewBinding(final FwsManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no et_search, so a missing
    // id fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onEditorAction'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", RightDrawEditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's boolean result is handed back to TextView as whether the editor action
        // was consumed.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected' and method 'onViewClicked'");
    target.mTvSelected = Utils.castView(view, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
    selectedView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap does not run onViewClicked twice.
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
    FwsManageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields so a second unbind hits the exception above instead of
    // repeating the cleanup.
    this.target = null;

    target.mEtSearch = null;
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mTvSelected = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    searchView = null;
    selectedView.setOnClickListener(null);
    selectedView = null;
  }
}
