/*
 * Builds a three-tab screen: one MoleAllEarningsFragment per claim type, placed in a ViewPager
 * through MolePageAdapter and linked to the TabLayout, so the tabs follow the order of TITLES.
 */
package com.evtara.sy.mvp.ui.moduleMole;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All balance records, one tab per claim type (commission, earnings, withdrawals), each a paged
 * MoleAllEarningsFragment. The int extra "index" picks the tab shown first (default 0).
 */
public class MoleAllEarningsActivity extends BaseActivity {

    /** Tab titles, in the order of CLAIM_TYPES. */
    public static final List<String> TITLES = Arrays.asList("佣金", "收益", "提现");
    /**
     * The "type" each tab asks the balance record list for. 0 is a withdrawal, as in
     * MoleEarningsAdapter, whose type-0 rows open the withdrawal detail.
     */
    public static final List<String> CLAIM_TYPES = Arrays.asList("1", "2", "0");

    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mole_all_earnings;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar views come from the inflated layout; the back button only finishes this
        // activity.
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("全部收益");
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        mTabLayout = findViewById(R.id.mTabLayout);
        mViewPager = findViewById(R.id.mViewPager);

        List<Fragment> fragments = new ArrayList<>();
        // Fragment i gets CLAIM_TYPES.get(i), so a tab's title and its claim type share one index;
        // for example tab 2, titled by TITLES.get(2), loads type "0".
        for (String claimType : CLAIM_TYPES) {
            fragments.add(MoleAllEarningsFragment.newInstance(claimType));
        }
        mViewPager.setAdapter(new MolePageAdapter(getSupportFragmentManager(), TITLES, fragments));
        // Keeps every tab's list loaded, so switching back does not refetch it.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Runs after the adapter is set, so the tabs take their titles from the page titles of the
        // MolePageAdapter built with TITLES.
        mTabLayout.setupWithViewPager(mViewPager);
        // An index outside 0 to 2 is not checked here; ViewPager clamps it to the nearest tab.
        mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
