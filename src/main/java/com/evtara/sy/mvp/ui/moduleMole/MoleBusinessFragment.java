/*
 * Shows a paged list of invite entries in an XRecyclerView and keeps it in step with a search text
 * that arrives over EventBus. loadData sends each page request of 10 rows to the presenter. The
 * answer comes back through showInviteList, which either replaces or extends the shared items
 * list. The fields page, totalPages, loadingMore and searchText carry state between the refresh
 * and load-more listener, the search handler and showInviteList. Every other contract callback
 * falls through to the interface defaults.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.evtara.sy.R;
import com.evtara.sy.constant.MessageEvent;
import com.evtara.sy.di.component.DaggerMainComponent;
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.ApplyCashBean;
import com.evtara.sy.mvp.model.entity.AreaListBean;
import com.evtara.sy.mvp.model.entity.BalanceRecordListBean;
import com.evtara.sy.mvp.model.entity.BaseResponse;
import com.evtara.sy.mvp.model.entity.CountsBean;
import com.evtara.sy.mvp.model.entity.CzDetailBean;
import com.evtara.sy.mvp.model.entity.CzListBean;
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
import com.evtara.sy.util.RxTimeUtils;
import com.evtara.sy.util.ToastUtils;
import com.evtara.sy.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoleBusinessFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    /**
     * These three views are assigned by MoleBusinessFragment_ViewBinding and stay null until
     * binding has run.
     */
    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    public MoleAllInfoAdapter adapter;
    /**
     * One-based index of the last page requested. Search and refresh reset it to 1, and load-more
     * raises it by one.
     */
    public int page = 1;
    /**
     * Set from totalCount in showInviteList. It stays 0 until the first answer, and also when
     * there are no rows, which makes onLoadMore return early.
     */
    public int totalPages = 0;
    /**
     * Sent as the nameMobile parameter. setUserVisibleHint clears it when the page is hidden.
     */
    public String searchText = "";
    /**
     * The same list instance is handed to the adapter after every answer, and it is cleared or
     * appended in place.
     */
    public List<InviteListBean.ItemsBean> items = new ArrayList<>();
    // true while the next page is appended instead of replacing the list
    public boolean loadingMore;

    /**
     * Mirrors setUserVisibleHint so that only the visible page reacts to a search event.
     */
    public boolean userVisible;
    /**
     * Once true, an empty search text still triggers a reload, so clearing the search brings back
     * the unfiltered list.
     */
    public boolean hasSearched;

    /**
     * The type argument is not read; each call returns a new fragment with no arguments.
     */
    public static MoleBusinessFragment newInstance(String type) {
        MoleBusinessFragment fragment = new MoleBusinessFragment();
        return fragment;
    }

    /**
     * Cancels any pending 200 ms dismissal scheduled by hideLoading or showMessage, and unloads
     * open dialogs, before the view is gone.
     */
    @Override
    public void onStop() {
        super.onStop();
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    /**
     * The event data is cast to String, so any other payload throws ClassCastException. If the
     * page is visible and hasSearched is false, the text "" does nothing, while "abc" reloads page
     * 1 and sets hasSearched. A later "" then also reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(MessageEvent event) {
        searchText = (String) event.getData();
        if (userVisible && (hasSearched || !TextUtils.isEmpty(searchText))) {
            // loadingMore is cleared before the request so the answer replaces the current rows
            // instead of being appended.
            loadingMore = false;
            page = 1;
            loadData(1, 10, searchText);
            mRecycler.reset();
            hasSearched = true;
            // The cast requires the host activity to be MoleAllInfoActivity; any other host throws
            // ClassCastException.
            WaitDialog.show((MoleAllInfoActivity) getActivity(), "加载中...");
        }
    }

    /**
     * Hiding the page drops its search text, so later refreshes on this page load without a
     * filter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            searchText = "";
        }
    }

    /**
     * Dagger builds the component with this fragment as the view and injects mPresenter, which
     * loadData needs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mole_business, container, false);
    }

    /**
     * The adapter and loading listener are set up before the first request, so a fast answer finds
     * an adapter ready to receive items.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new MoleAllInfoAdapter(getActivity(), 1);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        loadingMore = false;
        loadData(1, 10, searchText);
        WaitDialog.show((MoleAllInfoActivity) getActivity(), "加载中...");
    }

    /**
     * onLoadMore works from the last answer. With totalPages 3 and page 1, it requests page 2 and
     * sets loadingMore so the rows are appended. With page 3 it only ends both indicators. With
     * totalPages 0 it returns without calling either completion method.
     */
    public final void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    loadData(page, 10, searchText);
                } else {
                    if(totalPages == 0)
                        return;
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }

            @Override
            public void onRefresh() {
                // Going back to page 1 with loadingMore false makes showInviteList replace the
                // list rather than append to it.
                page = 1;
                loadingMore = false;
                loadData(page, 10, searchText);
            }
        });
    }

    /**
     * All values are sent as strings, and type is always "1". The search text may be empty.
     * Callers always pass 10 as the page size, which matches the divisor of 10 used in
     * showInviteList.
     */
    public final void loadData(int pageIndex, int pageSize, String search) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("nameMobile", search);
        map.put("type", "1");
        mPresenter.loadInviteList(map);
    }

    @Override
    public void showLoading() {
        MainContract.View.super.showLoading();
    }

    /**
     * Dismisses the TipDialog after a 200 ms countdown; onStop cancels the countdown if the screen
     * stops first.
     */
    @Override
    public void hideLoading() {
        RxTimeUtils.startCountdown(200L, next -> TipDialog.dismiss());
    }

    /**
     * Shows the message as a snackbar and schedules the same delayed TipDialog dismissal as
     * hideLoading.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSnackbar(getActivity(), message);
        RxTimeUtils.startCountdown(200L, next -> TipDialog.dismiss());
    }

    /**
     * If the answer carries null items, the method returns at once, and refreshComplete is not
     * called.
     */
    @Override
    public void showInviteList(InviteListBean data) {
        if (data.getItems() == null) {
            return;
        }
        int totalCount = data.getTotalCount();
        // Rounds up to whole pages of 10: 25 gives 2 + 1 = 3, 30 gives 3, and 0 gives 0.
        totalPages = totalCount % 10 ==  0 ? totalCount / 10 : totalCount / 10 + 1;
        // With no pages, the no-data panel is shown and the list is still reset to whatever the
        // answer holds, so old rows do not linger.
        if (totalPages == 0) {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.setNoMoreData();
            }
            if (items.size() > 0) {
                items.clear();
            }
            items.addAll(data.getItems());
            adapter.setItems(items);
        } else {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.GONE);
            }
            // A first page (loadingMore false) replaces the rows; a later page is appended.
            if (!loadingMore && items.size() > 0) {
                items.clear();
            }
            items.addAll(data.getItems());
            adapter.setItems(items);
            // Fewer than 10 rows in total means one page, so load-more is switched off straight
            // away.
            if (totalCount < 10) {
                mRecycler.setNoMoreData();
            }
        }
        // Ends the pull-to-refresh indicator after both the empty and the non-empty branch.
        mRecycler.refreshComplete();
    }

    /**
     * This screen handles only the invite list; this and the callbacks below pass through to the
     * MainContract.View defaults.
     */
    @Override
    public void showResponse(BaseResponse data) {
        MainContract.View.super.showResponse(data);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean data) {
        MainContract.View.super.showQiNiuToken(data);
    }

    @Override
    public void showCounts(CountsBean data) {
        MainContract.View.super.showCounts(data);
    }

    @Override
    public void showScanCoupons(ScanCouponsBean data) {
        MainContract.View.super.showScanCoupons(data);
    }

    @Override
    public void showMoleList(MoleListBean data) {
        MainContract.View.super.showMoleList(data);
    }

    @Override
    public void showMoleDetail(MoleDetailBean data) {
        MainContract.View.super.showMoleDetail(data);
    }

    @Override
    public void showMoleIndex(MoleIndexBean data) {
        MainContract.View.super.showMoleIndex(data);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean data) {
        MainContract.View.super.showBalanceRecordList(data);
    }

    @Override
    public void showApplyCash(ApplyCashBean data) {
        MainContract.View.super.showApplyCash(data);
    }

    @Override
    public void showInitWithDraw(InitWithDrawBean data) {
        MainContract.View.super.showInitWithDraw(data);
    }

    @Override
    public void showOrderCount(OrderCountBean data) {
        MainContract.View.super.showOrderCount(data);
    }

    @Override
    public void showOrderList(OrderListBean data) {
        MainContract.View.super.showOrderList(data);
    }

    @Override
    public void showOrderDetail(OrderDetailBean data) {
        MainContract.View.super.showOrderDetail(data);
    }

    @Override
    public void showRecordDetail(RecordDetailBean data) {
        MainContract.View.super.showRecordDetail(data);
    }

    @Override
    public void showCzList(CzListBean data) {
        MainContract.View.super.showCzList(data);
    }

    @Override
    public void showFwsList(FwsListBean data) {
        MainContract.View.super.showFwsList(data);
    }

    @Override
    public void showTtxList(TtxListBean data) {
        MainContract.View.super.showTtxList(data);
    }

    @Override
    public void showTtxDetail(TtxDetailBean data) {
        MainContract.View.super.showTtxDetail(data);
    }

    @Override
    public void showCzDetail(CzDetailBean data) {
        MainContract.View.super.showCzDetail(data);
    }

    @Override
    public void showFwsDetail(FwsDetailBean data) {
        MainContract.View.super.showFwsDetail(data);
    }

    @Override
    public void showMineInfo(MineInfoBean data) {
        MainContract.View.super.showMineInfo(data);
    }

    @Override
    public void showMemberList(MemberListBean data) {
        MainContract.View.super.showMemberList(data);
    }

    @Override
    public void showAreaList(AreaListBean data) {
        MainContract.View.super.showAreaList(data);
    }

    @Override
    public void showInviteCode(InviteCodeBean data) {
        MainContract.View.super.showInviteCode(data);
    }

    @Override
    public void showInviteInfo(InviteInfoBean data) {
        MainContract.View.super.showInviteInfo(data);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean data) {
        MainContract.View.super.showHomeChartData(data);
    }
}
