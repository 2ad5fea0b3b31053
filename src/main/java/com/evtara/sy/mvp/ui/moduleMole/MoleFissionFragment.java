/*
 * Shows a paged list of invite entries of type 2, ten per page, with pull-to-refresh, load-more,
 * and a name-or-mobile keyword search driven by EventBus MessageEvents. Every request goes through
 * requestInviteList to MainPresenter.loadInviteList. The answer arrives in showInviteList, which
 * computes pageCount from the total and either replaces or appends to items, depending on
 * loadingMore. page, pageCount, loadingMore, keyword and searched are shared by the loading
 * listener, the search handler and that callback, so each request path sets page and loadingMore
 * before it sends. Other MainContract.View callbacks are passed to MainResultBinder.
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
import com.evtara.sy.di.component.MainComponent;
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

import mvp.binder.MainResultBinder;
import ui.loading.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoleFissionFragment extends BaseFragment<MainPresenter> implements MainContract.View {
    public XRecyclerView mRecycler;

    public TextView mTvNoData;

    public RelativeLayout mRlNoData;

    /**
     * The 1-based number of the last page requested. onRefresh, searches and initData reset it to
     * 1, and onLoadMore advances it.
     */
    public int page = 1;

    /**
     * Total pages from the latest response. It is 0 before any response and when the total is 0;
     * onLoadMore compares page against it.
     */
    public int pageCount = 0;

    /**
     * True only while the pending request is a load-more page. It tells showInviteList to append
     * to items rather than replace them.
     */
    public boolean loadingMore;

    /**
     * Set by the first non-empty search. Nothing here clears it, so from then on even an empty
     * keyword triggers a reload.
     */
    public boolean searched;

    public MoleAllInfoAdapter adapter;
    /**
     * The name-or-mobile filter sent with every request. Empty means no filter, and it is cleared
     * whenever the fragment is reported hidden.
     */
    public String keyword = "";

    /**
     * The last value passed to setUserVisibleHint. Search events change nothing but the keyword
     * while it is false.
     */
    public boolean userVisible;

    /**
     * The single list handed to the adapter every time; showInviteList clears and refills it in
     * place.
     */
    public List<InviteListBean.ItemsBean> items = new ArrayList<>();

    public static MoleFissionFragment newInstance(String args) {
        MoleFissionFragment fragment = new MoleFissionFragment();
        return fragment;
    }

    public final void setupLoadingListener() {
        // Must run after mRecycler is bound, which is why initData calls it only after setting up
        // the recycler.
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // For example, with pageCount 3 and page 1, the next request is page 2 with
                // loadingMore set, so the result is appended. Once page reaches 3, the else branch
                // only ends the loading indicators.
                if (page < pageCount) {
                    page++;
                    loadingMore = true;
                    requestInviteList(page, 10, keyword);
                } else if (pageCount == 0) {
                    //没有数据时不处理
                    return;
                } else {
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }

            @Override
            public void onRefresh() {
                // A refresh reloads page 1 with the current keyword and clears loadingMore, so the
                // response replaces the whole list.
                page = 1;
                loadingMore = false;
                requestInviteList(1, 10, keyword);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any pending delayed TipDialog dismissal when the fragment stops.
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(MessageEvent messageEvent) {
        // getData must hold a String or this cast throws. The keyword is stored even while the
        // fragment is hidden, so a later refresh or load-more will use it.
        keyword = (String) messageEvent.getData();

        if (userVisible) {
            // Once a search has happened, every keyword, including an empty one, reloads page 1,
            // so an empty keyword brings back the unfiltered list. Before that, an empty keyword
            // is ignored.
            if (searched) {
                loadingMore = false;
                page = 1;
                requestInviteList(1, 10, keyword);
                mRecycler.reset();
                WaitDialog.show((MoleAllInfoActivity) getActivity(), "加载中...");
            } else {
                if (!TextUtils.isEmpty(keyword)) {
                    loadingMore = false;
                    page = 1;
                    requestInviteList(1, 10, keyword);
                    mRecycler.reset();

                    searched = true;
                    WaitDialog.show((MoleAllInfoActivity) getActivity(), "加载中...");

                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // Clearing the keyword on hide means that, unless a new search event arrives, the next
        // request is unfiltered.
        if (!isVisibleToUser)
            keyword = "";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter and binds this fragment as the MainContract.View;
        // requestInviteList needs mPresenter.
        MainComponent.Builder builder = DaggerMainComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mole_fission, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The adapter is built with 2, the same value requestInviteList sends as type. The
        // recycler and listener are wired before the first page-1 request, so the response has an
        // adapter to fill.
        adapter = new MoleAllInfoAdapter(getActivity(), 2);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        loadingMore = false;
        requestInviteList(1, 10, keyword);
        // This cast requires the host activity to be a MoleAllInfoActivity; any other host throws
        // ClassCastException.
        WaitDialog.show((MoleAllInfoActivity) getActivity(), "加载中...");
    }

    public final void requestInviteList(int page, int pageSize, String keyword) {
        // Sends page and pageSize as strings, the keyword as nameMobile, and a fixed type of 2.
        // Every caller passes 10 as pageSize, and showInviteList divides the total by 10 to count
        // pages, so the two must stay equal.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        map.put("nameMobile", keyword);
        map.put("type", 2 + "");
        mPresenter.loadInviteList(map);
    }

    @Override
    public void showLoading() {
        LoadingHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        // Closes tip dialogs after a countdown of 200, the same way the detail activity does.
        RxTimeUtils.startCountdown(200L, l -> TipDialog.dismiss());
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(getActivity(), message);
        RxTimeUtils.startCountdown(200L, l -> TipDialog.dismiss());
    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {
        // This callback and the others below, except showInviteList, pass their result to
        // MainResultBinder with this fragment.
        MainResultBinder.bindMineInfo(this, mineInfoBean);
    }

    @Override
    public void showOrderList(OrderListBean orderListBean) {
        MainResultBinder.bindOrderList(this, orderListBean);
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        MainResultBinder.bindOrderDetail(this, orderDetailBean);
    }

    @Override
    public void showOrderCount(OrderCountBean orderCountBean) {
        MainResultBinder.bindOrderCount(this, orderCountBean);
    }

    @Override
    public void showCzList(CzListBean czListBean) {
        MainResultBinder.bindCzList(this, czListBean);
    }

    @Override
    public void showCzDetail(CzDetailBean czDetailBean) {
        MainResultBinder.bindCzDetail(this, czDetailBean);
    }

    @Override
    public void showFwsList(FwsListBean fwsListBean) {
        MainResultBinder.bindFwsList(this, fwsListBean);
    }

    @Override
    public void showFwsDetail(FwsDetailBean fwsDetailBean) {
        MainResultBinder.bindFwsDetail(this, fwsDetailBean);
    }

    @Override
    public void showInviteInfo(InviteInfoBean inviteInfoBean) {
        MainResultBinder.bindInviteInfo(this, inviteInfoBean);
    }

    @Override
    public void showTtxList(TtxListBean ttxListBean) {
        MainResultBinder.bindTtxList(this, ttxListBean);
    }

    @Override
    public void showScanCoupons(ScanCouponsBean scanCouponsBean) {
        MainResultBinder.bindScanCoupons(this, scanCouponsBean);
    }

    @Override
    public void showMoleIndex(MoleIndexBean moleIndexBean) {
        MainResultBinder.bindMoleIndex(this, moleIndexBean);
    }

    @Override
    public void showMoleList(MoleListBean moleListBean) {
        MainResultBinder.bindMoleList(this, moleListBean);
    }

    @Override
    public void showMoleDetail(MoleDetailBean moleDetailBean) {
        MainResultBinder.bindMoleDetail(this, moleDetailBean);
    }

    @Override
    public void showHomeChartData(HomeChartDataBean homeChartDataBean) {
        MainResultBinder.bindHomeChartData(this, homeChartDataBean);
    }

    @Override
    public void showRecordDetail(RecordDetailBean recordDetailBean) {
        MainResultBinder.bindRecordDetail(this, recordDetailBean);
    }

    @Override
    public void showMemberList(MemberListBean memberListBean) {
        MainResultBinder.bindMemberList(this, memberListBean);
    }

    @Override
    public void showInviteCode(InviteCodeBean inviteCodeBean) {
        MainResultBinder.bindInviteCode(this, inviteCodeBean);
    }

    @Override
    public void showCounts(CountsBean countsBean) {
        MainResultBinder.bindCounts(this, countsBean);
    }

    @Override
    public void showApplyCash(ApplyCashBean applyCashBean) {
        MainResultBinder.bindApplyCash(this, applyCashBean);
    }

    @Override
    public void showQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        MainResultBinder.bindQiniuToken(this, qiNiuTokenBean);
    }

    @Override
    public void showResponse(BaseResponse baseResponse) {
        MainResultBinder.bindBaseResponse(this, baseResponse);
    }

    @Override
    public void showInviteList(InviteListBean inviteListBean) {
        // A response without an item list returns before anything changes, the refresh indicator
        // included.
        if (inviteListBean.getItems() == null)
            return;

        //获取总页数
        int totalCount = inviteListBean.getTotalCount();
        // Ceiling division by the page size: a total of 25 gives 2 + 1 = 3 pages, 20 gives 2, and
        // 0 gives 0.
        pageCount = (totalCount % 10 == 0) ? (totalCount / 10) : (totalCount / 10 + 1);
        // With no pages, the empty-state view is shown and load-more is disabled, both only when
        // mRlNoData is bound. The list is still replaced by the returned items, so old rows
        // disappear.
        if (pageCount == 0) {
            if (null != mRlNoData) {
                mRlNoData.setVisibility(View.VISIBLE);
                mRecycler.setNoMoreData();
            }
            if (items.size() > 0) {
                items.clear();
            }
            items.addAll(inviteListBean.getItems());
            adapter.setItems(items);
        } else {
            if (null != mRlNoData) mRlNoData.setVisibility(View.GONE);

            // loadingMore is true only for a load-more page, which is appended. Initial load,
            // refresh and search set it false, so the list is cleared first and items holds pages
            // 1..page in order.
            if (!loadingMore && items.size() > 0) {
                items.clear();
            }
            items.addAll(inviteListBean.getItems());
            adapter.setItems(items);

            // A total under 10 fits on one page, so load-more is turned off. A total of exactly 10
            // leaves it on, and onLoadMore then only ends the indicators, because page equals
            // pageCount.
            if (totalCount < 10) {
                mRecycler.setNoMoreData();
            }
        }
        // Ends the pull-to-refresh indicator for every response that gets this far, including
        // load-more pages.
        mRecycler.refreshComplete();
    }

    @Override
    public void showTtxDetail(TtxDetailBean ttxDetailBean) {
        MainResultBinder.bindTtxDetail(this, ttxDetailBean);
    }

    @Override
    public void showInitWithDraw(InitWithDrawBean initWithDrawBean) {
        MainResultBinder.bindInitWithDraw(this, initWithDrawBean);
    }

    @Override
    public void showAreaList(AreaListBean areaListBean) {
        MainResultBinder.bindAreaList(this, areaListBean);
    }

    @Override
    public void showBalanceRecordList(BalanceRecordListBean balanceRecordListBean) {
        MainResultBinder.bindBalanceRecordList(this, balanceRecordListBean);
    }
}
