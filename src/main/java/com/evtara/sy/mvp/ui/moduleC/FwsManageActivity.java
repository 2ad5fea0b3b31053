/*
 * Shows a paged list of FwsListBean items that can be filtered by a search text and by an area.
 * initData wires the search field, the recycler and its pull listeners, then requests page 1 and
 * the area list from MainPresenter, which answers through showFwsList and showAreaList. Every
 * request is built by loadPage from the shared keyword and territoryCode. showFwsList reads
 * loadingMore to decide whether to append to items or replace them. A search or an area change
 * resets page to 1 and reloads.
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
import com.evtara.sy.mvp.contract.MainContract;
import com.evtara.sy.mvp.model.entity.AreaListBean;
import com.evtara.sy.mvp.model.entity.FwsListBean;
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

public class FwsManageActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public RightDrawEditText mEtSearch;
    public TextView mTvSelected;
    public XRecyclerView mRecycler;
    public RelativeLayout mRlNoData;
    public TextView mTvNoData;

    public FwsManageAdapter adapter;
    public int page = 1;
    /**
     * Computed in showFwsList from totalCount at 10 items per page; 0 means no result has arrived
     * yet or the result was empty.
     */
    public int pageCount = 0;
    /**
     * True makes the next showFwsList append to items; false makes it replace them.
     */
    public boolean loadingMore;
    public List<FwsListBean.ItemsBean> items = new ArrayList<>();

    /**
     * Once a search has run, an empty text is accepted, so clearing the field and searching again
     * reloads without a keyword.
     */
    public boolean searched;

    /**
     * Null until the first pick; passed back to DataPicker.show on each later opening.
     */
    public List<Integer> selectedIndexes = null;
    public boolean areaLoaded;

    /**
     * areaNames and areaCodes are filled from the same list in the same order, so a picker row
     * index selects the code at the same index.
     */
    public List<String> areaNames = new ArrayList<String>();
    public List<String> areaCodes = new ArrayList<String>();
    /**
     * Both values go into every list request and start empty.
     */
    public String territoryCode = "";
    public String keyword="";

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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fws_manage;
    }

    @Override
    public void onStop() {
        super.onStop();
        RxTimeUtils.cancelCountdown();
        BaseDialog.unload();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtSearch.setDrawableRightClick(() -> {
            search(TTUtil.getText(mEtSearch));
        });
        adapter = new FwsManageAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        loadingMore = false;

        // The page size of 10 is fixed here and in every other loadPage call, and showFwsList's
        // page count arithmetic assumes the same 10.
        loadPage(1, 10, keyword);
        WaitDialog.show(this, "加载中...");

        // areaLoaded stays false until a non-empty area list arrives, so clicks on the area view
        // do nothing before then.
        mPresenter.loadAreaList();
    }

    public final void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // items are not cleared here; because loadingMore is false, the next showFwsList
                // replaces the list.
                page = 1;
                loadingMore = false;
                loadPage(1, 10, keyword);
            }

            @Override
            public void onLoadMore() {
                // Example: totalCount 25 gives pageCount 3; from page 1, two load-more pulls fetch
                // pages 2 and 3, and a third pull reaches the final else, which only ends the
                // footer and header animations.
                if (page < pageCount) {
                    page++;
                    loadingMore = true;
                    loadPage(page, 10, keyword);
                } else if (pageCount == 0) {
                    return;
                } else {
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }
        });
    }

    public final void loadPage(int page, int pageSize,String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        // The search text is sent under the nameMobile key, next to the selected territoryCode.
        params.put("nameMobile", keyword);
        params.put("territoryCode", territoryCode);
        mPresenter.loadFwsList(params);
    }

    //点击查看选择的地区
    public void onViewClicked(View view) {
        // AntiShake.isDoubleClick, keyed by the view id, drops a repeated click before the area
        // check runs.
        if (AntiShake.isDoubleClick(view.getId())) return;
        if(!areaLoaded){
            return;
        }
        showAreaPicker();
    }

    public final void showAreaPicker() {
        List<List<String>> data = new ArrayList<List<String>>();
        data.add(areaNames);
        PickOption.Builder builder = createPickerBuilder(this);
        builder.setVisibleItemCount(7);
        builder.setVisibleItemCount(8);
        builder.setItemSpace(8);
        builder.setItemPadding(DensityUtil.dp2px(8.0F));
        builder.setTitlePadding(DensityUtil.dp2px(15.0F));
        PickOption option = builder.build();
        // The picker has a single column, so results.get(0) is the chosen area's text (dashes
        // removed before display), and selects.get(0) is its row index in areaNames.
        DataPicker.show(this, selectedIndexes, data, option, (selects, results, columns) -> {
            selectedIndexes = selects;
            String singleText = results.get(0);
            singleText = singleText.trim();
            mTvSelected.setText("" + singleText.replace("-", ""));
            int areaIndex = selectedIndexes.get(0);
            selectArea(areaIndex);
        });
    }

    public final void saveAreaNames(List<AreaListBean.SysAreasListBean> list) {
        // Each method clears its list first, so a second area response replaces the entries
        // instead of appending after them.
        areaNames.clear();
        for(AreaListBean.SysAreasListBean bean : list){
            areaNames.add(bean.getAreaName());
        }
    }

    public final void saveAreaCodes(List<AreaListBean.SysAreasListBean> list) {
        areaCodes.clear();
        for(AreaListBean.SysAreasListBean bean : list){
            areaCodes.add(bean.getAreaCode());
        }
    }

    @Override
    public void hideLoading() {
        RxTimeUtils.startCountdown(200L, time -> {TipDialog.dismiss();});
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this,message);
        RxTimeUtils.startCountdown(200L, time -> {TipDialog.dismiss();});
    }

    @Override
    public void showFwsList(FwsListBean bean) {
        if(bean.getItems()==null){
            return;
        }
        int totalCount = bean.getTotalCount();
        pageCount = 0;
        // Ceiling division by 10: a totalCount of 25 gives 2 with a remainder, so 3; 20 gives 2; 0
        // gives 0.
        if (totalCount % 10 == 0) {
            pageCount = totalCount / 10;
        } else {
            pageCount = totalCount / 10 + 1;
        }
        // With nothing to page, the no-data view is shown and items are replaced by whatever
        // getItems holds, whatever loadingMore is.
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
            // On a load-more pull, the earlier pages stay and page N is appended; a refresh,
            // search or area change sets loadingMore to false, so the list is replaced.
            if (!loadingMore && items.size() > 0) {
                items.clear();
            }
            items.addAll(bean.getItems());
            adapter.setItems(items);
            // Fewer than 10 results fit on one page, so the footer is told there is no more data.
            if (totalCount < 10) {
                mRecycler.setNoMoreData();
            }
        }
        // Runs on both branches to end the pull-refresh state, but not after the early return for
        // null items.
        mRecycler.refreshComplete();
    }

    /**
     * Returns true only for the keyboard's search action, so that action is consumed and other
     * actions fall through.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(TTUtil.getText(mEtSearch));
            return true;
        } else {
            return false;
        }
    }

    public final void search(String txt) {
        // Before the first search, an empty text does nothing; after it, txt is trimmed and
        // replaces keyword, even when empty.
        if(!searched&&TextUtils.isEmpty(txt)){
            return;
        }
        loadingMore = false;
        page = 1;
        keyword = txt.trim();
        loadPage(1, 10,keyword);
        mRecycler.reset();
        searched = true;
        WaitDialog.show(this, "加载中...");
    }

    @Override
    public void showAreaList(AreaListBean bean) {
        // A null or empty area list leaves areaLoaded false, so the picker cannot be opened.
        if(bean.getSysAreasList()==null){
            return;
        }
        if(bean.getSysAreasList().size()>0){
            saveAreaNames(bean.getSysAreasList());
            saveAreaCodes(bean.getSysAreasList());
            areaLoaded = true;
        }
    }

    public final PickOption.Builder createPickerBuilder(Context context) {
        PickOption.Builder builder = PickOption.newBuilder(context);
        builder.setCancelColor(0xFF999999);
        builder.setTitleTextColor(0xFF1D52FF);
        builder.setConfirmColor(0xFF222222);
        builder.setTitleBackgroundResource(R.drawable.shape_picker_bg);
        builder.setCancelText("取消");
        builder.setTitleText("地区选择");
        builder.setConfirmText("确定");
        return builder;
    }

    public final void selectArea(int pos) {
        // An index outside areaCodes is ignored; the current keyword is kept, so the area filter
        // combines with the active search.
        if(pos<areaCodes.size()){
            territoryCode = areaCodes.get(pos);
            loadingMore = false;
            page = 1;
            loadPage(page, 10,keyword);
            mRecycler.reset();
            WaitDialog.show(this, "加载中...");
        }
    }
}
