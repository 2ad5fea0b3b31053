/*
 * Shows one paged list of balance records, filtered by the claim type passed to newInstance.
 * initData binds the adapter to the recycler view and asks for page 1. Pull-to-refresh goes back
 * to page 1, and pull-up asks for the next page while one remains. Each request goes through the
 * injected presenter, which answers in showBalanceRecordList. The listener and that callback share
 * page, pageCount, loadingMore and items, and loadingMore decides whether a response replaces the
 * list or is appended to it.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;
import com.evtara.sy.di.component.DaggerMainComponent;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.BalanceRecordListBean;
import com.evtara.sy.mvp.presenter.MainPresenter;
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ================================================
 * 佣金/收益/提现Fragment
 */

public class MoleAllEarningsFragment extends BaseFragment<MainPresenter> implements MainContract.View {


    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    public boolean loadingMore;//是否加载更多
    public int pageSize = 10;
    /**
     * 1-based number of the last page requested; onRefresh resets it to 1 and onLoadMore advances
     * it.
     */
    public int page = 1;
    /**
     * Page total derived from the last response's totalCount; it is 0 until a response arrives, so
     * a pull-up before then does nothing.
     */
    public int pageCount = 0;
    public List<BalanceRecordListBean.ItemDetailBean> items = new ArrayList<>();
    public MoleAllEarningsAdapter adapter;
    public String  claimType;//资金收益类型

    /**
     * The key is stored under CLAIM_TYPE and read back in initData, which sends it as the type
     * query parameter.
     */
    public static MoleAllEarningsFragment newInstance(String key) {
        MoleAllEarningsFragment newFragment = new MoleAllEarningsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CLAIM_TYPE", key);
        newFragment.setArguments(bundle);
        return newFragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it; requestList
        // calls the presenter this supplies.
        DaggerMainComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_molefission, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments claimType stays null, and the request carries a null type.
        if (getArguments() != null) {
            claimType = getArguments().getString("CLAIM_TYPE");
        }
        adapter = new MoleAllEarningsAdapter(getActivity());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);//下拉刷新
        mRecycler.setLoadingMoreEnabled(true);//上拉加载
        initLoadingListener();

        // Starts in replace mode on page 1, so the first response fills an empty list.
        this.page = 1;
        loadingMore = false;
        requestList(1, pageSize);
    }


    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // With pageCount 3, pull-ups fetch pages 2 and 3; after that they only end the
                // loading state.
                if (page < pageCount) {
                    page++;
                    loadingMore = true;
                    requestList(page, pageSize);
                } else if (pageCount != 0) {
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                requestList(page, pageSize);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same name, and every value is sent as a string.
     */
    public final void requestList(int page, int pageSize) {
        HashMap<String, String> query = new HashMap<>();
        query.put("page", page + "");
        query.put("pageSize", pageSize + "");
        query.put("type", claimType);

        mPresenter.loadBalanceRecords(query);
    }


    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbar(getActivity(), message);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean bean) {
        // A response with null items leaves the list as it was; the request ends.
        if (bean.getItems() == null) {
            mRecycler.refreshComplete();
            return;
        }
        // Ceiling division: a totalCount of 25 with pageSize 10 gives 25 / 10 + 1 = 3 pages, 20
        // gives 2 and 0 gives 0.
        pageCount = bean.getTotalCount() % pageSize == 0 ? bean.getTotalCount() / pageSize : bean.getTotalCount() / pageSize + 1;



        // No records at all: show the empty-state layout and mark the list as having no more data.
        if (pageCount == 0) {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.setNoMoreData();
            }

            if (items.size() > 0) {
                items.clear();
            }
            items.addAll(bean.getItems());
            adapter.setItems(items);
        } else {

            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.GONE);
            }

            // A refresh or first load replaces the list; a load-more response is appended to it.
            if (!loadingMore) {
                if (items.size() > 0) {
                    items.clear();
                }
            }
            items.addAll(bean.getItems());
            adapter.setItems(items);

            // When every record fits on one page, for example a totalCount of 8, there is nothing
            // further to load.
            if (bean.getTotalCount() <= pageSize) {
                mRecycler.setNoMoreData();
            }

        }

        mRecycler.refreshComplete();
    }

    @Override
    public void onStop() {
        // Runs every time the fragment stops, not only when it is destroyed.
        super.onStop();
        RxTimeUtils.cancelCountdown();
    }
}
