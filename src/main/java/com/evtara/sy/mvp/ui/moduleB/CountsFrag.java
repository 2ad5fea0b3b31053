/*
 * Shows a collection summary screen. It sends a date filter and a tag-id filter through the
 * presenter's loadCounts, then fills a total amount, a list adapter, and the year and tag choices
 * from the CountsBean answer. A wheel picker over yearLabels and a bottom-sheet dialog over
 * collectTags set collectDate and collectIds, then request again. Both rely on an earlier
 * showCounts having filled those lists. needsReload is cleared on each request and set by the
 * response callbacks, so becoming visible again reloads only after the last request has answered.
 */
package com.evtara.sy.mvp.ui.moduleB;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerMainComponent;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.ApplyCashBean;
import com.evtara.sy.mvp.model.entity.AreaListBean;
import com.evtara.sy.mvp.model.entity.BalanceRecordListBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.CountsBean;
import com.evtara.sy.mvp.model.entity.CzDetailBean;
import com.evtara.sy.mvp.model.entity.CzListBean;
import com.evtara.sy.mvp.model.entity.FilterBean;
import com.evtara.sy.mvp.model.entity.FwsDetailBean;
import com.evtara.sy.mvp.model.entity.FwsListBean;
import com.evtara.sy.mvp.model.entity.HomeChartDataBean;
import com.evtara.sy.mvp.model.entity.InitWithDrawBean;
import com.evtara.sy.mvp.model.entity.InviteCodeBean;
import com.evtara.sy.mvp.model.entity.InviteInfoBean;
import com.evtara.sy.mvp.model.entity.InviteListBean;
import com.evtara.sy.mvp.model.entity.MemberListBean;
import com.evtara.sy.mvp.model.entity.MineInfoBean;
import com.evtara.sy.mvp.model.entity.MoleDetailBean;
import com.evtara.sy.mvp.model.entity.MoleIndexBean;
import com.evtara.sy.mvp.model.entity.MoleListBean;
import com.evtara.sy.mvp.model.entity.OrderCountBean;
import com.evtara.sy.mvp.model.entity.OrderDetailBean;
import com.evtara.sy.mvp.model.entity.OrderListBean;
import com.evtara.sy.mvp.model.entity.QiNiuTokenBean;
import com.evtara.sy.mvp.model.entity.RecordDetailBean;
import com.evtara.sy.mvp.model.entity.ScanCouponsBean;
import com.evtara.sy.mvp.model.entity.TtxDetailBean;
import com.evtara.sy.mvp.model.entity.TtxListBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.mvp.ui.MainActivity;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.DensityUtil;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.MaxRecyclerView;
import com.evtara.sy.view.WheelPicker.DataPicker;
import com.evtara.sy.view.WheelPicker.PickOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountsFrag extends BaseFragment<MainPresenter> implements MainContract.View {


    /**
     * Assigned by CountsFrag_ViewBinding from the inflated layout, and set back to null by its
     * unbind().
     */
    public TextView mTvDate;
    public TextView mTvFilter;
    public MaxRecyclerView mRecycler;
    public TextView mTvSumAmount;
    public CountsAdapter adapter;

    /**
     * Sent as the collectDate parameter: empty for all time, otherwise the year-MM string built in
     * showDatePicker.
     */
    public String collectDate;
    /**
     * Sent as the ids parameter: an empty string until the filter dialog confirms, then a JSON
     * array of id strings.
     */
    public String collectIds;
    /**
     * Year column of the date picker, refilled in place by showCounts with each server year plus
     * 年, so the same list object is reused for every picker.
     */
    public List<String> yearLabels = new ArrayList<>();
    /**
     * Tag choices from the last showCounts answer, turned into checkable rows by showFilterDialog.
     */
    public List<CountsBean.CollectTagsBean> collectTags = new ArrayList<>();
    /**
     * Ids from the last filter tap whose string held a comma; it survives between dialog openings,
     * so confirming without a new tap reuses it.
     */
    public String[] selectedFilters;
    /**
     * True once a response callback has run after the last loadCounts; setUserVisibleHint reloads
     * only then.
     */
    public boolean needsReload;

    /**
     * The argument is not used; each call returns a new fragment with no arguments.
     */
    public static CountsFrag newInstance(String mine) {
        return new CountsFrag();
    }

    /**
     * Builds the request from collectDate and collectIds, which initData sets to empty strings
     * before the first call.
     */
    public final void loadCounts() {
        // Set again only by this request's answer.
        needsReload = false;
        HashMap<String, String> params = new HashMap<>();
        params.put("collectDate", collectDate);
        params.put("ids", collectIds);
        mPresenter.loadCounts(params);
    }


    /**
     * Opens a two-column picker of years and months, restored to the last confirmed positions; on
     * confirm it rebuilds collectDate and reloads.
     */
    @SuppressLint("DefaultLocale")
    public final void showDatePicker() {
        List<List<String>> items = new ArrayList<>();
        items.add(yearLabels);
        items.add(buildMonthList());
        PickOption.Builder builder = buildPickerOption(mContext);
        builder.setVisibleItemCount(7);
        builder.setDividerHeight(0);
        builder.setItemSpace(8);
        builder.setItemPadding(DensityUtil.dp2px(8F));
        builder.setItemTextSize(DensityUtil.dp2px(15F));
        PickOption pickerOption = builder.build();
        DataPicker.show(mContext, pickedIndexes, items, pickerOption, (positions, firstColumn, secondColumn) -> {
            pickedIndexes = positions;
            // A year label containing 全部 means no date filter, so collectDate becomes empty.
            if (firstColumn.get(0).contains("全部")) {
                mTvDate.setText("全部时间");
                collectDate = "";
            } else {
                String s = firstColumn.get(0).trim() + firstColumn.get(1).trim();
                mTvDate.setText(s.trim());
                // The month label comes from buildMonthList, so stripping 月 leaves 1 to 12, and
                // %02d pads it: X年 with 5月 shows X年5月 and sends X-05.
                int month = Integer.parseInt(firstColumn.get(1).replace("月", ""));
                collectDate =  firstColumn.get(0).replace("年", "-") + String.format("%02d", month);
            }
            // The request is issued first, then a wait dialog is shown while it runs.
            loadCounts();
            WaitDialog.show((MainActivity) getActivity(), "加载中...");
        });
    }

    /**
     * Builds 1月 through 12月, twelve labels, as a new list on each call.
     */
    public final List<String> buildMonthList() {
        List<String> monthLabels = new ArrayList<>();
        for (int index = 1; index < 13; index++) {
            monthLabels.add(index + "月");
        }
        return monthLabels;
    }

    /**
     * Positions last confirmed in the date picker; null until the first confirm, then passed back
     * so the picker reopens where it was left.
     */
    public List<Integer> pickedIndexes = null;

    /**
     * Shared colours, texts and title background for the date picker; the caller adds item sizes
     * and spacing before build().
     */
    public final PickOption.Builder buildPickerOption(Context context) {
        PickOption.Builder builder = PickOption.newBuilder(context);
        builder.setItemTextColor(0xFF999999);
        builder.setSelectedItemTextColor(0xFF1D52FF);
        builder.setTitleTextColor(0xFF222222);
        builder.setTitleBackgroundResource(R.drawable.shape_picker_bg);
        builder.setCancelText("取消");
        builder.setTitleText("日期选择");
        builder.setConfirmText("确定");
        return builder;
    }

    /**
     * Builds a bottom-sheet dialog that lists collectTags as rows, checked where the tag's flag is
     * 1, and on confirm sends the chosen ids.
     */
    public final void showFilterDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.BottomSheetAlertDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_counts_filter, null);
        dialogBuilder.setCancelable(true);
        //将布局设置给Dialog
        dialogBuilder.setView(view);
        final AlertDialog dlg = dialogBuilder.create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        // After show(), the window is set to open at the bottom with a slide animation, full width
        // and wrapping its content.
        Window dialogWindow = dlg.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomSheetAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dlg.getWindow().setAttributes(lp);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        MaxRecyclerView recycler = view.findViewById(R.id.recycler);
        CountsFilterAdapter filterAdapter = new CountsFilterAdapter(getActivity());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(filterAdapter);

        List<FilterBean.ListBean> filters = new ArrayList<>();
        // With no tags yet, because no showCounts answer has arrived, the dialog opens with an
        // empty list.
        if (collectTags.size() > 0) {
            for (int i = 0; i < collectTags.size(); i++) {
                FilterBean.ListBean bean = new FilterBean.ListBean();
                bean.setTitle(collectTags.get(i).getTitle());
                bean.setId(collectTags.get(i).getId());
                bean.setChecked(collectTags.get(i).getFlag() == 1);
                filters.add(bean);
            }
        }
        filterAdapter.setItems(filters);
        filterAdapter.setItemClickListener(new CountsFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String ids) {
                // Only a string containing a comma is split; for example "3,7" gives {"3","7"},
                // and any other string sets selectedFilters to null.
                if (ids.contains(",")) {
                    selectedFilters = ids.split(",");
                } else {
                    selectedFilters = null;
                }
            }
        });
        tvCancel.setOnClickListener(v -> dlg.dismiss());
        tvConfirm.setOnClickListener(v -> {
            // While selectedFilters is null, only a snackbar appears and the dialog stays open.
            if (selectedFilters == null) {
                ToastUtils.showSnackbar(getActivity(), "请添加筛选");
                return;
            }
            // Gson writes the ids as a JSON array, so {"3","7"} is sent as ["3","7"].
            collectIds = new Gson().toJson(selectedFilters);
            loadCounts();
            WaitDialog.show((MainActivity) getActivity(), "加载中...");
            dlg.dismiss();
        });

    }


    public void onViewClicked(View view) {
        // Taps that AntiShake reports as a double click for this view id are ignored.
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_date:
                showDatePicker();
                break;
            case R.id.tv_filter:
                showFilterDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //懒加载界面
        if (isVisibleToUser ){
            // Reloads only when a response has come since the last request, so no second request
            // is sent while one is still pending.
            if (needsReload) {
                needsReload = false;
                loadCounts();
            }
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which loadCounts calls.
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_counts, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before loadCounts, because showCounts writes straight into it.
        adapter = new CountsAdapter(getActivity());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);

        // Empty strings mean no date filter and no tag filter for the first request.
        collectDate = "";
        collectIds = "";
        loadCounts();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // An error also counts as an answer, so becoming visible again will retry the request.
        needsReload = true;
        ToastUtils.showSnackbar(getActivity(), message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCounts(CountsBean countsBean) {
        // Any answer, even an empty one, allows the next reload when the fragment becomes visible.
        needsReload = true;
        // The sum is turned into a string, passed through TTUtil and shown with a ¥ prefix.
        mTvSumAmount.setText("¥" + TTUtil.trimTrailingZeros(countsBean.getSumAmount() + ""));
        // A missing or empty list clears the adapter by passing null.
        if (countsBean.getCollectList() == null || countsBean.getCollectList().size() == 0) {
            adapter.setItems(null);
        } else {
            adapter.setItems(countsBean.getCollectList());
        }

        // A null year list or tag list keeps the previous entries, so the picker and dialog still
        // offer the last known choices.
        if (countsBean.getYearList() != null) {
            yearLabels.clear();
            for (String year : countsBean.getYearList()) {
                yearLabels.add(year + "年");
            }
        }

        if (countsBean.getCollectTags() != null) {
            collectTags.clear();
            collectTags.addAll(countsBean.getCollectTags());
        }
    }

    @Override
    public void showLoading() {
        MainContract.View.super.showLoading();
    }

    @Override
    public void hideLoading() {
        needsReload = true;
        // The TipDialog is dismissed after RxTimeUtils' 200 countdown rather than at once.
        RxTimeUtils.startCountdown(200L, (tick) -> {
            TipDialog.dismiss();
        });
    }

    /**
     * This screen acts only on counts, messages and loading; this callback and the ones after it
     * defer to MainContract.View's defaults.
     */
    @Override
    public void showApplyCash(ApplyCashBean applyCash) {
        MainContract.View.super.showApplyCash(applyCash);
    }

    @Override
    public void showAreaList(AreaListBean areaList) {
        MainContract.View.super.showAreaList(areaList);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean balanceRecordList) {
        MainContract.View.super.showBalanceRecordList(balanceRecordList);
    }

    @Override
    public void showResponse(BaseResponse baseResponse) {
        MainContract.View.super.showResponse(baseResponse);
    }

    @Override
    public void showCzDetail(CzDetailBean czDetail) {
        MainContract.View.super.showCzDetail(czDetail);
    }

    @Override
    public void showCzList(CzListBean czList) {
        MainContract.View.super.showCzList(czList);
    }

    @Override
    public void showFwsDetail(FwsDetailBean fwsDetail) {
        MainContract.View.super.showFwsDetail(fwsDetail);
    }

    @Override
    public void showFwsList(FwsListBean fwsList) {
        MainContract.View.super.showFwsList(fwsList);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean chartData) {
        MainContract.View.super.showHomeChartData(chartData);
    }

    @Override
    public void showInitWithDraw(InitWithDrawBean initWithDraw) {
        MainContract.View.super.showInitWithDraw(initWithDraw);
    }

    @Override
    public void showInviteCode(InviteCodeBean inviteCode) {
        MainContract.View.super.showInviteCode(inviteCode);
    }

    @Override
    public void showInviteInfo(InviteInfoBean inviteInfo) {
        MainContract.View.super.showInviteInfo(inviteInfo);
    }

    @Override
    public void showInviteList(InviteListBean inviteList) {
        MainContract.View.super.showInviteList(inviteList);
    }

    @Override
    public void showMemberList(MemberListBean memberList) {
        MainContract.View.super.showMemberList(memberList);
    }

    @Override
    public void showMineInfo(MineInfoBean mineInfo) {
        MainContract.View.super.showMineInfo(mineInfo);
    }

    @Override
    public void showMoleDetail(MoleDetailBean moleDetail) {
        MainContract.View.super.showMoleDetail(moleDetail);
    }

    @Override
    public void showMoleIndex(MoleIndexBean moleIndex) {
        MainContract.View.super.showMoleIndex(moleIndex);
    }

    @Override
    public void showMoleList(MoleListBean moleList) {
        MainContract.View.super.showMoleList(moleList);
    }

    @Override
    public void showOrderCount(OrderCountBean orderCount) {
        MainContract.View.super.showOrderCount(orderCount);
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {
        MainContract.View.super.showOrderDetail(orderDetail);
    }

    @Override
    public void showOrderList(OrderListBean orderList) {
        MainContract.View.super.showOrderList(orderList);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuToken) {
        MainContract.View.super.showQiNiuToken(qiNiuToken);
    }

    @Override
    public void showRecordDetail(RecordDetailBean recordDetail) {
        MainContract.View.super.showRecordDetail(recordDetail);
    }

    @Override
    public void showScanCoupons(ScanCouponsBean scanCoupons) {
        MainContract.View.super.showScanCoupons(scanCoupons);
    }

    @Override
    public void showTtxDetail(TtxDetailBean ttxDetail) {
        MainContract.View.super.showTtxDetail(ttxDetail);
    }

    @Override
    public void showTtxList(TtxListBean ttxList) {
        MainContract.View.super.showTtxList(ttxList);
    }


}
