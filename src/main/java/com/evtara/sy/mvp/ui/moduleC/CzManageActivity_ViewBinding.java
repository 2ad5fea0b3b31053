/*
 * Binds the CzManageActivity views by id from a source view. Editor actions on the search field
 * are routed to target.onEditorAction, and clicks on tv_selected go through a debouncing listener
 * to target.onViewClicked. The two views that carry listeners are kept in fields so unbind can
 * detach those listeners later. unbind nulls every bound field and can run only once; a second
 * call throws.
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

public class CzManageActivity_ViewBinding implements Unbinder {
  public CzManageActivity target;

  /**
   * Kept so unbind can remove the editor action listener.
   */
  public View searchView;

  public View selectedView;

  @UiThread
  public CzManageActivity_ViewBinding(final CzManageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from the layout it fails, and the description string
    // names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onEditorAction'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", RightDrawEditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    // Each required lookup also checks that the view has the given type before assigning it to the
    // activity field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'mTvNum3'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected' and method 'onViewClicked'");
    target.mTvSelected = Utils.castView(view, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
    selectedView = view;
    // The debouncing listener adds its own suppression of rapid repeat clicks on top of the check
    // in onViewClicked.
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
    CzManageActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mTvNum1 = null;
    target.mTvTitle1 = null;
    target.mTvNum2 = null;
    target.mTvTitle2 = null;
    target.mTvNum3 = null;
    target.mTvTitle3 = null;
    target.mTvSelected = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    searchView = null;
    // Removing the listeners drops the views' references back to the activity.
    selectedView.setOnClickListener(null);
    selectedView = null;
  }
}
