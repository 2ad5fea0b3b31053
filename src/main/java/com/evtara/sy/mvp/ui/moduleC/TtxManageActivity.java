/*
 * Shows a paged list fetched through MainPresenter.loadTtxList, ten rows per page, filtered by a
 * keyword sent as nameMobile. initData sets up the adapter and the pull-to-refresh and load-more
 * listeners, then fetches page 1. The search icon and the keyboard search action both go through
 * search, which restarts from page 1. Every response lands in showTtxList, which derives
 * totalPages and either replaces or appends rows depending on isLoadingMore, so page, keyword,
 * isLoadingMore and items are shared by the request and response paths. The message and loading
 * callbacks dismiss the tip dialog after 200 ms, and onStop cancels that countdown.
 */
package com.evtara.sy.mvp.ui.moduleC;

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
import com.evtara.sy.mvp.model.entity.TtxListBean;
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

public class TtxManageActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * initData uses the search field and the recycler without null checks, so these must be
     * assigned before it runs. showTtxList checks mRlNoData for null.
     */
    RightDrawEditText mEtSearch;
    XRecyclerView mRecycler;
    TextView mTvNoData;
    RelativeLayout mRlNoData;

    //当前页
    private int page = 1;
    //总页数
    private int totalPages = 0;
    //输入的关键字
    private String keyword = "";

    /**
     * 返回页面布局
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_epc_manage;
    }

    /**
     * 注入依赖
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    /**
     * 页面初始化
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtSearch.setDrawableRightClick(() -> {
            String inputText = TTUtil.getText(mEtSearch);
            search(inputText);
        });

        adapter = new TtxManageAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);

        initLoadingListener();
        // Set to false so the first response replaces the list rather than appending to it.
        isLoadingMore = false;
        loadData(1, 10, keyword);
        WaitDialog.show(this, "加载中...");
    }

    private void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with the current keyword, and its response replaces
                // the list.
                page = 1;
                isLoadingMore = false;
                loadData(page, 10, keyword);
            }

            // 加载更多
            @Override
            public void onLoadMore() {
                // With totalPages 3 and page 2, page becomes 3 and its rows are appended. At page
                // 3 no request is sent.
                if (page < totalPages) {
                    page++;
                    isLoadingMore = true;
                    loadData(page, 10, keyword);
                } else {
                    // No pages are known, so the list state is left untouched; the load-more ends.
                    if (totalPages == 0) {
                        mRecycler.loadMoreComplete();
                        return;
                    }
                    // On the last page, both the refresh and load-more indicators are ended.
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }
        });
    }

    private boolean isLoadingMore;
    private boolean hasSearched;
    //保存查询的列表数据
    private List<TtxListBean.ItemsBean> items = new ArrayList<>();

    private void search(String text) {
        //第一次没有搜索且没有输入信息
        if (!hasSearched && TextUtils.isEmpty(text)) {
            return;
        }

        // Once a search has run, empty text is accepted as well and is sent as the keyword.
        isLoadingMore = false;
        page = 1;
        // The trimmed text becomes the keyword, which later refreshes and load-mores reuse.
        keyword = text.trim();
        loadData(page, 10, keyword);
        mRecycler.reset();
        hasSearched = true;
        WaitDialog.show(this, "加载中...");
    }

    /**
     * 发送列表数据请求
     */
    private void loadData(int page, int pageSize, String nameMobile) {
        // Every value is sent as a string, so page 2 with size 10 goes out as "2" and "10".
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("nameMobile", nameMobile);
        mPresenter.loadTtxList(map);
    }

    private TtxManageAdapter adapter;

    /**
     * 软键盘点击搜索时按输入内容搜索
     */
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true consumes the search action. Other actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String inputText = TTUtil.getText(mEtSearch);
            search(inputText);
            return true;
        }
        return false;
    }

    @Override
    public void showTtxList(TtxListBean ttxListBean) {
        // A response without items leaves totalPages and the list as they were; a load-more
        // steps back to the page it asked after, and the request ends.
        if (ttxListBean.getItems() == null) {
            if (isLoadingMore) page--;
            mRecycler.refreshComplete();
            return;
        }
        int totalCount = ttxListBean.getTotalCount();
        // Rounds up: a totalCount of 25 gives 3 pages, 20 gives 2 and 0 gives 0.
        totalPages = (totalCount % 10 == 0) ? totalCount / 10 : totalCount / 10 + 1;
        // With no results, the empty view is shown and the list is cleared and refilled from this
        // response.
        if (totalPages == 0) {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.setNoMoreData();
            }

            if (items.size() > 0) {
                items.clear();
            }

            items.addAll(ttxListBean.getItems());
            adapter.setItems(items);
        } else {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.GONE);
            }

            // Only a load-more keeps the earlier rows. A first load, a refresh or a search
            // replaces them.
            if (!isLoadingMore && items.size() > 0) {
                items.clear();
            }

            items.addAll(ttxListBean.getItems());
            adapter.setItems(items);

            // A totalCount under 10 fits on one page, so load-more is switched off at once.
            if (totalCount < 10) {
                mRecycler.setNoMoreData();
            }
        }

        // Reached by both branches, so the pull-to-refresh indicator stops after every response
        // that carries items.
        mRecycler.refreshComplete();
    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this, message);
        // The tip dialog is dismissed after a 200 ms countdown rather than at once.
        RxTimeUtils.startCountdown(200, aLong -> TipDialog.dismiss());
    }

    @Override
    public void hideLoading() {
        RxTimeUtils.startCountdown(200, aLong -> TipDialog.dismiss());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here pairs with the 200 ms countdowns started by showMessage and hideLoading.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

}
