/*
 * Connects HomeFrag to its inflated layout. The constructor looks up every bound view by id and
 * fails on a missing or wrongly typed view; it also wires both chart tabs to onViewClicked and
 * reads the two tab colours. unbind undoes this by nulling the fragment's view fields and
 * detaching the click listeners. It can run once per binding, since a second call finds target
 * cleared and throws.
 */
package com.evtara.sy.mvp.ui.moduleA;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtara.sy.R;
import com.evtara.sy.view.chart.HorizontalChart;
import com.evtara.sy.view.chart.VerticalChart;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to detect a repeated call.
   */
  private HomeFrag target;

  /**
   * The tab views are held here as well as in the fragment, so unbind can still remove their
   * listeners after the fragment's own fields are nulled.
   */
  private View viewChartService;

  private View viewChartBill;

  @UiThread
  public HomeFrag_ViewBinding(HomeFrag target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.mIvAvatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.mTvArea, "field 'mTvArea'", TextView.class);
    target.mTvHService = Utils.findRequiredViewAsType(source, R.id.mTvHService, "field 'mTvHService'", TextView.class);
    target.mTvHVip = Utils.findRequiredViewAsType(source, R.id.mTvHVip, "field 'mTvHVip'", TextView.class);
    target.mTvHShop = Utils.findRequiredViewAsType(source, R.id.mTvHShop, "field 'mTvHShop'", TextView.class);
    target.mTvHTtx = Utils.findRequiredViewAsType(source, R.id.mTvHTtx, "field 'mTvHTtx'", TextView.class);
    target.mTvHSum = Utils.findRequiredViewAsType(source, R.id.mTvHSum, "field 'mTvHSum'", TextView.class);
    target.mTvHMole = Utils.findRequiredViewAsType(source, R.id.mTvHMole, "field 'mTvHMole'", TextView.class);
    target.mLlOrderContainer = Utils.findRequiredViewAsType(source, R.id.mLlOrderContainer, "field 'mLlOrderContainer'", LinearLayout.class);
    target.mLlVipContainer = Utils.findRequiredViewAsType(source, R.id.mLlVipContainer, "field 'mLlVipContainer'", LinearLayout.class);
    target.mAreaChart = Utils.findRequiredViewAsType(source, R.id.mAreaChart, "field 'mAreaChart'", HorizontalChart.class);
    target.mServiceChart = Utils.findRequiredViewAsType(source, R.id.mServiceChart, "field 'mServiceChart'", VerticalChart.class);
    // The view is found once and used twice: it is cast for the field and given the click
    // listener. The error text names both uses, so a missing id shows which binding failed.
    view = Utils.findRequiredView(source, R.id.mTvChartService, "field 'mTvChartService' and method 'onViewClicked'");
    target.mTvChartService = Utils.castView(view, R.id.mTvChartService, "field 'mTvChartService'", TextView.class);
    viewChartService = view;
    // The listener debounces repeated clicks and passes a click on through doClick. Both tabs
    // forward to the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvChartBill, "field 'mTvChartBill' and method 'onViewClicked'");
    target.mTvChartBill = Utils.castView(view, R.id.mTvChartBill, "field 'mTvChartBill'", TextView.class);
    viewChartBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The colours come from the layout's context, so HomeFrag holds real values in mBlue and mGray
    // only after binding.
    Context context = source.getContext();
    target.mBlue = ContextCompat.getColor(context, R.color.color_main_blue);
    target.mGray = ContextCompat.getColor(context, R.color.color_tab_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvArea = null;
    target.mTvHService = null;
    target.mTvHVip = null;
    target.mTvHShop = null;
    target.mTvHTtx = null;
    target.mTvHSum = null;
    target.mTvHMole = null;
    target.mLlOrderContainer = null;
    target.mLlVipContainer = null;
    target.mAreaChart = null;
    target.mServiceChart = null;
    target.mTvChartService = null;
    target.mTvChartBill = null;

    // Clearing the listeners stops the tab views from calling into the fragment after unbind.
    viewChartService.setOnClickListener(null);
    viewChartService = null;
    viewChartBill.setOnClickListener(null);
    viewChartBill = null;
  }
}
