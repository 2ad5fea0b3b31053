/*
 * Shows a paged, searchable list of orders with a count and amount summary, filtered by an
 * optional year-month chosen from a wheel picker. initData wires the list, asks the presenter for
 * the count and the first page, and shows a wait dialog. Pull-to-refresh, search and picker
 * confirm all set page to 1 and isLoadingMore to false before loadOrders, so showOrderList
 * replaces the items. Only onLoadMore sets isLoadingMore, so its page is appended instead. keyword
 * and collectMonth are shared state that every request carries, and hideLoading or showMessage
 * close the dialog 200 ms later.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerMainComponent;
import com.evtara.sy.di.component.MainComponent;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.OrderCountBean;
import com.evtara.sy.mvp.model.entity.OrderListBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.util.AntiShake.AntiShake;
import com.evtara.sy.util.DensityUtil;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.RightDrawEditText;
import com.evtara.sy.view.WheelPicker.DataPicker;
import com.evtara.sy.view.WheelPicker.PickOption;
import com.evtara.sy.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FwdManageActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    RightDrawEditText mEtSearch;
    XRecyclerView mRecycler;
    TextView mTvNoData;
    RelativeLayout mRlNoData;
    TextView mTvSelected;
    TextView mTvNum1;
    TextView mTvNum2;

    private FwdManageAdapter adapter;
    /**
     * 1-based page of the last request, compared against totalPages, which showOrderList derives
     * with a fixed page size of 10.
     */
    private int page = 1;
    /**
     * When true, showOrderList appends the response to items instead of replacing them.
     */
    boolean isLoadingMore;
    private int totalPages = 0;
    /**
     * Current search text, sent as nameMobile on every request, including refresh and paging.
     */
    private String keyword = "";
    /**
     * Set after the first search; from then on an empty query is accepted, so clearing the box can
     * return to the unfiltered list.
     */
    boolean searchStarted;
    private String collectMonth = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forward_manage;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        // This injection fills mPresenter, which initData and loadOrders call.
        builder.build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Tapping the search box's right-hand drawable runs the same search as the keyboard's
        // search action.
        mEtSearch.setDrawableRightClick(() -> search(TTUtil.getText(mEtSearch)));
        adapter = new FwdManageAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initRecyclerListener();
        isLoadingMore = false;
        mPresenter.loadOrderCount();
        // page is still 1 here, so this requests the first ten orders with an empty keyword and
        // month.
        loadOrders(page, 10, keyword);
        WaitDialog.show(FwdManageActivity.this, "加载中...");
    }

    private void initRecyclerListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadingMore = false;
                loadOrders(page, 10, keyword);
            }

            @Override
            public void onLoadMore() {
                // Example: 23 orders give totalPages 3, so load-more fetches pages 2 and 3, and a
                // later call only ends the loading state.
                if (page < totalPages) {
                    page++;
                    isLoadingMore = true;
                    loadOrders(page, 10, keyword);
                } else {
                    // When totalPages is 0, the method returns without calling the completion
                    // methods below.
                    if (totalPages == 0) return;
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }
        });
    }

    private void search(String text) {
        // An empty query is ignored until a search has run once.
        if (!searchStarted && TextUtils.isEmpty(text)) return;
        page = 1;
        isLoadingMore = false;
        // The text is trimmed only after the empty check, so a query of spaces passes that check
        // and becomes an empty keyword.
        keyword = text.trim();
        loadOrders(page, 10, keyword);
        mRecycler.reset();
        searchStarted = true;
        WaitDialog.show(FwdManageActivity.this, "加载中...");
    }

    /**
     * The page and pageSize parameters shadow the fields. Every caller passes 10, the same size
     * showOrderList divides by.
     */
    private void loadOrders(int page, int pageSize, String nameMobile) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("nameMobile", nameMobile);
        // Sent even when empty; the picker sets it to empty for the all-time choice.
        params.put("collectMonth", collectMonth);
        mPresenter.loadOrderList(params);
    }

    @Override
    public void showOrderList(OrderListBean bean) {
        // A response without items changes nothing, and the list's refresh state is not completed.
        if (bean.getItems() == null) return;
        int totalItems = bean.getTotalCount();
        // Ceiling division by 10: 23 items give 2 full pages plus 1, so 3, while 20 items give
        // exactly 2.
        totalPages = (totalItems % 10 == 0) ? totalItems / 10 : totalItems / 10 + 1;
        if (totalPages == 0) {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.setNoMoreData();
            }
            // On an empty result the list is cleared even while loading more, then filled with
            // whatever items came back.
            if (items.size() > 0) items.clear();
            items.addAll(bean.getItems());
            adapter.setItems(items);
        } else {
            if (mRlNoData != null) mRlNoData.setVisibility(View.GONE);
            // Paging appends and any other load replaces. items is the adapter's own list, so it
            // is changed in place and handed over again.
            if (!isLoadingMore && items.size() > 0) items.clear();
            items.addAll(bean.getItems());
            adapter.setItems(items);
            // Fewer than 10 items in total means a single page, so the footer is marked as having
            // no more data.
            if (totalItems < 10) mRecycler.setNoMoreData();
        }
        mRecycler.refreshComplete();
    }

    @Override
    public void showOrderCount(OrderCountBean bean) {
        // The count text is set only when present, while the amount is always written from its
        // string form.
        if (bean.getOrderCount() == null) return;
        if (!TextUtils.isEmpty(bean.getOrderCount().getCount()))
            mTvNum1.setText(bean.getOrderCount().getCount());
        mTvNum2.setText(TTUtil.trimTrailingZeros(bean.getOrderCount().getAmountSum() + ""));
    }

    /**
     * The one list that backs the adapter; showOrderList changes it and passes the same reference
     * to setItems.
     */
    private List<OrderListBean.ItemsBean> items = new ArrayList<>();

    @Override
    public void hideLoading() {
        // Closes the dialog after a 200 ms delay rather than at once.
        RxTimeUtils.startCountdown(200, t ->
                TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this, message);
        RxTimeUtils.startCountdown(200, t ->
                TipDialog.dismiss());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops any delayed call still pending from hideLoading or showMessage.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    public void onViewClicked(View view) {
        // Repeated taps on the same view id inside the anti-shake window are ignored.
        if (AntiShake.isDoubleClick(view.getId())) return;
        showDatePicker();
    }

    private void showDatePicker() {
        List<List<String>> datas = new ArrayList<>();
        datas.add(getYears());
        datas.add(getMonths());
        // Every opening starts with a single preselected index of 5, which is "2021" in getYears.
        // The previous choice is discarded.
        selectedIndexes.clear();
        selectedIndexes.add(5);
        PickOption.Builder builder = createPickerBuilder(FwdManageActivity.this);
        builder.setVisibleItemCount(7);
        builder.setItemLineColor(0);
        builder.setDividerHeight(8);
        builder.setItemSpace(DensityUtil.dp2px(8f));
        builder.setItemTextSize(DensityUtil.dp2px(15f));
        PickOption option = builder.build();
        DataPicker.show(FwdManageActivity.this,
                selectedIndexes,
                datas,
                option,
                (selectIndexes, selectedList, columns) -> {
                    selectedIndexes = selectIndexes;
                    // Picking the "全部" year clears the month filter, whatever month is selected.
                    if (selectedList.get(0).contains("全部")) {
                        mTvSelected.setText("全部时间");
                        collectMonth = "";
                        isLoadingMore = false;
                        page = 1;
                        loadOrders(page, 10, keyword);
                        mRecycler.reset();
                    } else {
                        StringBuilder yearMonth = new StringBuilder();
                        yearMonth.append(selectedList.get(0).trim());
                        yearMonth.append("-");
                        yearMonth.append(selectedList.get(1).trim());
                        // Example: year "2021" and month "03" are shown and sent as "2021-03".
                        mTvSelected.setText(yearMonth);
                        collectMonth = yearMonth.toString().trim();
                        isLoadingMore = false;
                        page = 1;
                        loadOrders(page, 10, keyword);
                        mRecycler.reset();
                    }
                    // Each confirm reloads the first page with the current keyword and shows the
                    // wait dialog until hideLoading runs.
                    WaitDialog.show(FwdManageActivity.this, "加载中...");
                });
    }

    private PickOption.Builder createPickerBuilder(Context act) {
        PickOption.Builder builder = PickOption.newBuilder(act);
        // Colors are ARGB ints with full alpha.
        builder.setCancelColor(0xff999999);
        builder.setConfirmColor(0xff1d52ff);
        builder.setTitleTextColor(0xff222222);
        builder.setTitleBackgroundResource(R.drawable.ic_arrow_down_gray);
        builder.setCancelText("取消");
        builder.setTitleText("日期选择");
        builder.setConfirmText("确定");
        return builder;
    }

    private List<String> getYears() {
        List<String> years = new ArrayList<>();
        // "全部" (all time) first; the upper bound is exclusive: 2017 to 2039, 24 entries.
        years.add("全部");
        for (int i = 2017; i < 2040; i++) {
            years.add(i + "");
        }
        return years;
    }

    private List<String> getMonths() {
        List<String> months = new ArrayList<>();
        // Months 1 to 12 are zero-padded to two digits, so 3 becomes "03" and collectMonth always
        // has the form year-MM.
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add(i + "");
            }
        }
        return months;
    }

    /**
     * Starting selection handed to DataPicker, holding one index for the year column only.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; other editor actions fall through to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(TTUtil.getText(mEtSearch));
            return true;
        }
        return false;
    }
}
