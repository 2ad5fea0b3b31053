/*
 * Shows a searchable, paged list of MoleListBean items in a pull-to-refresh XRecyclerView.
 * initData wires the adapter and listeners and asks the presenter for page 1. Pull-to-refresh,
 * load-more and search all go through loadMoles, and the presenter answers through showMoleList or
 * showMessage. The shared fields pageNum, pageCount, keyword and isRefreshing carry state across
 * these callbacks: load-more sets isRefreshing true, while refresh and search set it false. Every
 * request asks for 10 items per page, which matches the page math in showMoleList.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.annotation.SuppressLint;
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
import com.evtara.sy.mvp.model.entity.MoleListBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.RightDrawEditText;
import com.evtara.sy.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("CheckResult")
public class YsManageActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public RightDrawEditText mEtSearch;
    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;
    /**
     * Page last requested, starting at 1; load-more raises it, while refresh and search set it
     * back to 1.
     */
    public int pageNum = 1;
    /**
     * Total pages from the last showMoleList; it is 0 before any answer arrives and after an empty
     * result.
     */
    public int pageCount = 0;
    public YsManageAdapter adapter;
    /**
     * Handed to the adapter by reference through setItems, so clearing or appending here changes
     * the adapter's data too.
     */
    public List<MoleListBean.ItemsBean> items = new ArrayList<>();
    public String keyword = ""; // 搜索的字符串
    /**
     * Once true, search accepts an empty keyword, so the user can clear an earlier filter.
     */
    public boolean hasSearched;
    /**
     * Set true by load-more and false by refresh and search; showMoleList appends only while it is
     * true.
     */
    public boolean isRefreshing;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects mPresenter, which loadMoles dereferences.
        DaggerMainComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ysmanage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Tapping the field's right drawable runs the same search as the keyboard search action.
        mEtSearch.setDrawableRightClick(() -> search(TTUtil.getText(mEtSearch)));
        adapter = new YsManageAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initLoadingListener();
        isRefreshing = false;
        // The first load uses the empty keyword; hideLoading and showMessage later call
        // TipDialog.dismiss.
        loadMoles(1, 10, keyword);
        WaitDialog.show(this, "加载中...");
    }

    // 初始化下拉刷新和上拉加载更多监听
    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { // 下拉刷新
                YsManageActivity.this.pageNum = 1;
                isRefreshing = false;
                YsManageActivity.this.loadMoles(YsManageActivity.this.pageNum, 10, keyword);
            }
            @Override
            public void onLoadMore() { // 上拉加载更多
                // With no later page, the footer is only marked complete: for 25 items pageCount
                // is 3, so this branch runs once pageNum reaches 3. While pageCount is still 0,
                // nothing is done here.
                if (YsManageActivity.this.pageNum >= YsManageActivity.this.pageCount) {
                    if (YsManageActivity.this.pageCount != 0) {
                        YsManageActivity.this.mRecycler.refreshComplete();
                        YsManageActivity.this.mRecycler.loadMoreComplete();
                    }
                } else {
                    // The page is advanced and flagged as an append before the request, so
                    // showMoleList keeps the existing rows and showMessage can take the step back.
                    YsManageActivity.this.pageNum++;
                    isRefreshing = true;
                    YsManageActivity.this.loadMoles(YsManageActivity.this.pageNum, 10, keyword);
                }
            }
        });
    }

    // 加载资源
    public final void loadMoles(int pageNum, int pageSize, String nameMobile) {
        // All values go out as strings; nameMobile carries the current keyword, which is empty
        // when no search is active.
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNum + "");
        params.put("pageSize", pageSize + "");
        params.put("nameMobile", nameMobile);
        mPresenter.loadMoleList(params);
    }

    // 按下keyboard上的搜索钮进行搜索
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; returning false for other actions leaves
        // them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(TTUtil.getText(mEtSearch));
            return true;
        }
        return false;
    }

    // 根据keyword搜索
    public final void search(String keyword) {
        // An empty keyword is ignored until a non-empty one has been searched once.
        if (hasSearched ||  !TextUtils.isEmpty(keyword)) {
            this.isRefreshing = false;
            pageNum = 1;
            // The trimmed keyword is stored so later refresh and load-more pages keep the same
            // filter.
            this.keyword = keyword.trim();
            loadMoles(pageNum, 10, this.keyword);
            mRecycler.reset();
            hasSearched = true; // 标识已经搜索过，之后允许空关键字搜索
            WaitDialog.show(this, "加载中...");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any countdown started by hideLoading or showMessage and unloads the dialog
        // library's dialogs.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed after a 200-step RxTimeUtils countdown rather than at once.
        RxTimeUtils.startCountdown(200, aLong -> TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A failed load-more steps back to the page it asked after, so the next one asks again.
        if (isRefreshing) {
            pageNum--;
            isRefreshing = false;
        }
        // Ends the pull indicator even though the request failed.
        mRecycler.refreshComplete();
        ToastUtils.showSnackbar(this, message);
        RxTimeUtils.startCountdown(200, aLong -> TipDialog.dismiss());
    }

    @Override
    public void showMoleList(MoleListBean bean) {
        // A response without an item list is dropped, leaving pageCount, the rows and the
        // indicators untouched.
        if (null == bean.getItems()) {
            return;
        }
        int totalCount = bean.getTotalCount();
        // Ceiling of totalCount / 10: 25 gives 2 + 1 = 3 pages, 30 gives 3, and 0 gives 0.
        pageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;

        // Empty result: the no-data panel is shown and the old rows are always replaced, whatever
        // isRefreshing holds.
        if (pageCount == 0) {
            if (null != mRlNoData) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.setNoMoreData();
            }
            if (items.size() > 0) {
                items.clear();
            }
            items.addAll(bean.getItems());
            adapter.setItems(items);
        } else {
            if (null != mRlNoData) {
                mRlNoData.setVisibility(View.GONE);
            }
            // 非加载更多时先清空旧数据
            if (!isRefreshing) {
                if (items.size() > 0) {
                    items.clear();
                }
            }
            items.addAll(bean.getItems());
            adapter.setItems(items);
            // 如果不够分页条数，则设置为没有更多数据
            if (totalCount < 10) {
                mRecycler.setNoMoreData();
            }
        }
        mRecycler.refreshComplete();
    }
}
