/*
 * Wires the activity's views, found by id in the source view. The search field is cast to
 * RightDrawEditText and gets an editor-action listener that forwards to the activity's
 * onEditorAction. The tab layout and pager are assigned directly. unbind reverses this by nulling
 * the fields and detaching the listener.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evtara.sy.R;
import com.evtara.sy.view.RightDrawEditText;

public class MoleAllInfoActivity_ViewBinding implements Unbinder {
  public MoleAllInfoActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's field has been nulled.
   */
  public View searchView;

  @UiThread
  public MoleAllInfoActivity_ViewBinding(final MoleAllInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, so the same object serves the field cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onEditorAction'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", RightDrawEditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(v, actionId, event);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoleAllInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    searchView = null;
  }
}
