/*
 * Shows a paged list of records fetched through the presenter, filtered by a search keyword and an
 * optional year-month, with up to three member-count summaries above it. initData sets up the list
 * and sends the first member-summary request and the page-1 list request. Search, the date picker
 * and pull-to-refresh each reset to page 1 and call loadPage, while load-more moves forward until
 * pageCount is reached. Results come back through showCzList, which either replaces or appends to
 * the shared items list depending on loadingMore, and through showMemberList. The fields page,
 * pageCount, loadingMore, keyword and collectMonth are shared state that each request path sets
 * before it calls loadPage.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.annotation.SuppressLint;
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
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.CzListBean;
import com.evtara.sy.mvp.model.entity.MemberListBean;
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

public class CzManageActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    public RightDrawEditText mEtSearch;
    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;
    public TextView mTvNum1;
    public TextView mTvTitle1;
    public TextView mTvNum2;
    public TextView mTvTitle2;
    public TextView mTvNum3;
    public TextView mTvTitle3;
    public TextView mTvSelected;

    public CzManageAdapter adapter;
    /**
     * Page number, starting at 1, of the most recent list request.
     */
    public int page = 1;
    /**
     * Set from totalCount in showCzList, so it stays 0 until a list result arrives; while it is 0,
     * onLoadMore does nothing.
     */
    public int pageCount = 0;
    /**
     * Tells showCzList whether to append the next result (true) or replace the list (false), so
     * each request path must set it before calling loadPage.
     */
    public boolean loadingMore;
    /**
     * Both values go out with every request; collectMonth is set back to "" when "全部" is picked in
     * the date picker.
     */
    public String keyword = "", collectMonth = "";
    public List<CzListBean.ItemsBean> items = new ArrayList<>();
    /**
     * After the first search, empty text is accepted, so the user can clear a filter by searching
     * with an empty box.
     */
    public boolean hasSearched;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtSearch.setDrawableRightClick(() -> {
            search(TTUtil.getText(mEtSearch));
        });
        adapter = new CzManageAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);

        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);

        // The listener is attached before the first load so refresh and load-more events are
        // handled from the start.
        initLoadingListener();
        loadingMore = false;
        mPresenter.loadMemberList();
        loadPage(1, 10, keyword);
        WaitDialog.show(this, "加载中...");
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                loadPage(page, 10, keyword);
            }

            @Override
            public void onLoadMore() {
                // Example: totalCount 25 gives pageCount 3, so load-more requests page 2, then
                // page 3, and after that takes the else branch.
                if (page < pageCount) {
                    page++;
                    loadingMore = true;
                    loadPage(page, 10, keyword);
                } else {
                    // No result has arrived yet, or the result was empty, so the footer is left as
                    // it is.
                    if (pageCount == 0) return;
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }
        });
    }

    public final void search(String text) {
        // The first search ignores empty text; later searches send the trimmed text, which may be
        // "", and reload from page 1.
        if (!hasSearched) {
            if (TextUtils.isEmpty(text)) return;
        }
        loadingMore = false;
        page = 1;
        keyword = text.trim();
        loadPage(page, 10, keyword);
        mRecycler.reset();
        hasSearched = true;
        WaitDialog.show(this, "加载中...");
    }

    /**
     * Attached by the view binding as the search field's editor action listener; returning true
     * consumes the search key.
     */
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(TTUtil.getText(mEtSearch));
            return true;
        }
        return false;
    }

    /**
     * All values are sent as strings; nameMobile carries the search keyword and collectMonth
     * carries the current month filter.
     */
    public final void loadPage(int page, int pageSize, String nameMobile) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("nameMobile", nameMobile);
        params.put("collectMonth", collectMonth);
        mPresenter.loadCzList(params);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any pending delayed dismiss so it cannot fire after the activity stops, then
        // unloads the dialogs.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    @Override
    public void hideLoading() {
        // The dismiss runs after a 200 ms delay rather than right away.
        RxTimeUtils.startCountdown(200L, x -> TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this, message);
        RxTimeUtils.startCountdown(200L, x -> TipDialog.dismiss());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // layout resource id
        return R.layout.activity_cz_manage;
    }


    @Override
    public void showCzList(CzListBean result) {
        // A response with null items is ignored entirely, and refreshComplete is not called for
        // it.
        if (result.getItems() == null) return;
        int totalCount = result.getTotalCount();
        // Ceiling division by the page size of 10, which matches the pageSize sent in every
        // loadPage call: 25 gives 3, 20 gives 2, 0 gives 0.
        pageCount = (totalCount % 10 == 0) ? totalCount / 10 : totalCount / 10 + 1;
        // An empty result shows the no-data view and replaces the list with the empty items.
        if (pageCount == 0) {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.setNoMoreData();
            }
            if (items.size() > 0) items.clear();
            items.addAll(result.getItems());
            adapter.setItems(items);
        } else {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.GONE);
            }
            // A refresh, search or date change replaces the list; a load-more appends to it.
            if (!loadingMore && items.size() > 0) items.clear();
            items.addAll(result.getItems());
            adapter.setItems(items);
            // Fewer than 10 records fit on one page, so the footer is marked as having no more
            // data.
            if (totalCount < 10) {
                mRecycler.setNoMoreData();
            }
        }
        mRecycler.refreshComplete();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMemberList(MemberListBean result) {
        // Up to three summary slots are filled in list order. Slots past the end of the list keep
        // their previous text, and an empty member type leaves that title unchanged.
        if (result.getMemberList() == null) return;
        if (result.getMemberList().size() == 0) return;
        if (result.getMemberList().size() > 0) {
            mTvNum1.setText(result.getMemberList().get(0).getMemberCount() + "");
            if (!TextUtils.isEmpty(result.getMemberList().get(0).getMemberType())) {
                mTvTitle1.setText(result.getMemberList().get(0).getMemberType());
            }
        }
        if (result.getMemberList().size() > 1) {
            mTvNum2.setText(result.getMemberList().get(1).getMemberCount() + "");
            if (!TextUtils.isEmpty(result.getMemberList().get(1).getMemberType())) {
                mTvTitle2.setText(result.getMemberList().get(1).getMemberType());
            }
        }
        if (result.getMemberList().size() > 2) {
            mTvNum3.setText(result.getMemberList().get(2).getMemberCount() + "");
            if (!TextUtils.isEmpty(result.getMemberList().get(2).getMemberType())) {
                mTvTitle3.setText(result.getMemberList().get(2).getMemberType());
            }
        }

    }

    /**
     * Bound to clicks on tv_selected; a repeated click on the same id is dropped before the picker
     * opens.
     */
    public void onViewClicked(View view) {
        //防止连点击
        if (AntiShake.isDoubleClick(view.getId())) {
            return;
        }
        showDatePicker();
    }

    /**
     * Rebuilt as the single entry 5 each time the picker opens, so the selection returned by the
     * previous pick is not reused.
     */
    public List<Integer> pickerSelection = new ArrayList<>();

    /**
     * 选择日期
     */
    public final void showDatePicker() {
        List<List<String>> data = new ArrayList<>();
        data.add(getYearOptions());
        data.add(getMonthOptions());
        pickerSelection.clear();
        pickerSelection.add(5);
        PickOption.Builder builder = createPickerBuilder(this);
        builder.setVisibleItemCount(7);
        builder.setSelectedIndex(0);
        builder.setItemTextSize(8);
        builder.setItemSpace(DensityUtil.dp2px(8.0F));
        builder.setItemPadding(DensityUtil.dp2px(15.0F));
        PickOption option = builder.build();
        // Picking "全部" in the year column clears the month filter. Otherwise year and month are
        // joined, for example "2021" and "03" give "2021-03". The list then reloads from page 1,
        // the same way a search does.
        DataPicker.show(this, pickerSelection, data, option, (newSelectedOptions, selections, columns) -> {
            pickerSelection = newSelectedOptions;
            if (selections.get(0).contains("全部")) {
                mTvSelected.setText("全部时间");
                collectMonth = "";
            } else {
                StringBuilder yearMonth = new StringBuilder();
                yearMonth.append(selections.get(0).trim())
                        .append("-")
                        .append(selections.get(1).trim());
                mTvSelected.setText(yearMonth);
                collectMonth = yearMonth.toString().trim();
            }
            loadingMore = false;
            page = 1;
            loadPage(page, 10, keyword);
            mRecycler.reset();
            WaitDialog.show(CzManageActivity.this, "加载中...");
        });
    }

    public final PickOption.Builder createPickerBuilder(Context context) {
        PickOption.Builder builder = PickOption.newBuilder(context);
        builder.setCancelColor(0xFF999999)
                .setTitleTextColor(0xFF1D52FF)
                .setConfirmColor(0xFF222222)
                .setTitleBackgroundResource(R.drawable.shape_picker_bg)
                .setCancelText("取消")
                .setTitleText("日期选择")
                .setConfirmText("确定");
        return builder;
    }

    public final List<String> getYearOptions() {
        List<String> options = new ArrayList<>();
        // "全部" (all time), then years 2017 through 2039 inclusive, 24 entries.
        options.add("全部");
        for (int i = 2017; i < 2040; i++) {
            options.add(i + "");
        }
        return options;
    }

    public final List<String> getMonthOptions() {
        List<String> options = new ArrayList<>();
        // Months are zero-padded, "01" to "12", so the joined filter always has the form YYYY-MM.
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                options.add("0" + i);
            } else {
                options.add(i + "");
            }
        }
        return options;
    }
}
