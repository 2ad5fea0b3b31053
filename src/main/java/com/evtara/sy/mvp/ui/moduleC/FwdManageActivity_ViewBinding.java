/*
 * Connects FwdManageActivity's view fields and two handlers to the views of its inflated layout,
 * and undoes this in unbind. The constructor looks up each required id and assigns the cast view
 * to the activity's package-private field. It also registers the search box's editor-action
 * listener and the month label's click listener, which forward to onEditorAction and
 * onViewClicked. The two listener views are kept in fields so unbind can detach the listeners
 * after clearing the activity's fields.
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

public class FwdManageActivity_ViewBinding implements Unbinder {
  private FwdManageActivity target;

  private View viewEtSearch;

  private View viewTvSelected;

  @UiThread
  public FwdManageActivity_ViewBinding(final FwdManageActivity target, View source) {
    this.target = target;

    View view;
    // A missing required id fails here with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onEditorAction'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", RightDrawEditText.class);
    viewEtSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected' and method 'onViewClicked'");
    target.mTvSelected = Utils.castView(view, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
    viewTvSelected = view;
    // DebouncingOnClickListener drops a click that follows another too closely, before
    // onViewClicked applies its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwdManageActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mTvSelected = null;
    target.mTvNum1 = null;
    target.mTvNum2 = null;

    ((TextView) viewEtSearch).setOnEditorActionListener(null);
    viewEtSearch = null;
    viewTvSelected.setOnClickListener(null);
    viewTvSelected = null;
  }
}
