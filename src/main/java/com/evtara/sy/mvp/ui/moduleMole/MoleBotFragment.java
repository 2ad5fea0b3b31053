/*
 * Shows one page of invite rows inside a ViewPagerForScrollView. newInstance stores claimType in
 * the arguments, and initView reads it back and registers the inflated view with the pager at
 * position claimType. initData then builds a MoleAdapter and a list that cannot scroll by itself.
 * Rows arrive later from the host through showInviteList, which switches between the list and the
 * no-data layout.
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
import com.evtara.sy.mvp.model.entity.MoleIndexBean;
import com.evtara.sy.view.ViewPagerForScrollView;
import com.evtara.sy.view.xrecycleview.XRecyclerView;

import java.util.List;

public class MoleBotFragment extends BaseFragment {

    /**
     * claimType travels in the arguments bundle under "CLAIM_TYPE"; the pager is passed through
     * the constructor.
     */
    public static MoleBotFragment newInstance(int claimType, ViewPagerForScrollView viewPager) {
        MoleBotFragment holderFragment = new MoleBotFragment(viewPager);
        Bundle bundle = new Bundle();
        bundle.putInt("CLAIM_TYPE", claimType);
        holderFragment.setArguments(bundle);

        return holderFragment;
    }

    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    public MoleAdapter adapter;
    public int claimType;
    public ViewPagerForScrollView viewPager;

    public MoleBotFragment(ViewPagerForScrollView viewPager) {
        this.viewPager = viewPager;
    }

    /** Used when the system recreates the page; its pager is then the container it is put in. */
    public MoleBotFragment() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mole_bot, container, false);
        Bundle bundle = getArguments();
        // Without arguments, claimType stays 0 and the view is not registered with any pager.
        if (bundle != null) {
            claimType = bundle.getInt("CLAIM_TYPE");
            // The no-argument constructor leaves viewPager null, so the container being inflated
            // into is used as the pager; this cast fails if that container is another kind of
            // view.
            if (viewPager == null) {
                viewPager = (ViewPagerForScrollView) container;
            }
            //放到Fragmengt的onCreatView()中即可
             viewPager.setObjectForPosition(view, claimType);
        }
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // claimType 0 selects adapter mode 1; any other value, for example 1, selects mode 2.
        adapter = new MoleAdapter(getActivity(), claimType == 0 ? 1 : 2);
        // Vertical scrolling, pull refresh, load-more and nested scrolling are all turned off,
        // leaving any scrolling to the views around the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(false);
        mRecycler.setNestedScrollingEnabled(false);
    }


    /**
     * Null or empty input shows the no-data layout and keeps the adapter's previous rows;
     * otherwise the layout is hidden and the list goes to the adapter. The null checks let this
     * run before binding or initData, skipping whatever is not yet set up.
     */
    public void showInviteList(List<MoleIndexBean.MoleInviteListBean> list) {
        if (list == null || list.size() == 0) {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRlNoData != null) {
                mRlNoData.setVisibility(View.GONE);
            }
            if (adapter != null) {
                adapter.setItems(list);
            }
        }
    }
}
