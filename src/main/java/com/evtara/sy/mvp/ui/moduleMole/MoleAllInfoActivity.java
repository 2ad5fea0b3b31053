/*
 * Hosts a MoleBusinessFragment and a MoleFissionFragment under two tabs, with a search box above
 * them. initData fills the tab titles first and then builds the pager, whose adapter takes those
 * titles and the two fragments. Search text is posted on the event bus as a MessageEvent. Either
 * the search field's right-drawable click or the keyboard's search action sends it. Changing page
 * empties the search box without posting anything.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.evtara.sy.R;
import com.evtara.sy.constant.MessageEvent;
import com.evtara.sy.util.TTUtil;
import com.evtara.sy.view.RightDrawEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部信息页：两个标签页和搜索框
 */
public class MoleAllInfoActivity extends BaseActivity {


    public RightDrawEditText mEtSearch;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public List<String> titles = new ArrayList<>();//标题
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * When set, the next sendSearchEvent call is dropped and clears the flag. A page change sends
     * no event, so it does not set it (that would drop the user's next search).
     */
    public boolean skipEvent;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_moleall;
    }

    /**
     * Left empty: nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtSearch.setDrawableRightClick(() -> {
            sendSearchEvent(TTUtil.getText(mEtSearch));
        });

        // setupTabs must run first because setupViewPager hands the titles list to the page
        // adapter.
        setupTabs();
        setupViewPager();
    }

    //=================事件发布===================
    public final void sendSearchEvent(String keyword) {
        if (skipEvent) {//跳过事件
            skipEvent = false;
            return;
        }
        EventBusManager.getInstance().post(new MessageEvent(keyword));
    }
//=================软键盘监听===================

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Called by the view binding's editor-action listener. Only the search action posts, and
        // returning true consumes it so the keyboard's default handling does not run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            sendSearchEvent(TTUtil.getText(mEtSearch));
            return true;
        }
        return false;
    }

    public final void setupViewPager() {
        // Clearing first keeps exactly two fragments if this method runs again.
        if (fragments.size() > 0) {
            fragments.clear();
        }

        fragments.add(MoleBusinessFragment.newInstance("0"));
        fragments.add(MoleFissionFragment.newInstance("1"));

        MolePageAdapter mPageAdapter = new MolePageAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(mPageAdapter);
        // Links tab taps and page swipes, and TabLayout rebuilds its tabs from the pager adapter
        // at this point.
        mTabLayout.setupWithViewPager(mViewPager);
        // With only two pages, a limit of 2 keeps both fragments alive while switching between
        // them.
        mViewPager.setOffscreenPageLimit(2);
        mPageAdapter.notifyDataSetChanged();
        //页面切换
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //页面切换是不会出发搜索事件
                // Clears the search box whenever the page changes.
                mEtSearch.setText("");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // 设置 Tabs
    public final void setupTabs() {
        // These titles feed the pager adapter; the tabs added below show the same two strings.
        titles.add(getResources().getString(R.string.moleall_001));
        titles.add(getResources().getString(R.string.moleall_002));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.moleall_001)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.moleall_002)));
    }
}
