/*
 * Serves ViewPager pages from a fragment list that addFragment fills and clearFragments empties;
 * position indexes straight into it. The list is static, so all adapter instances share it.
 */
package com.evtara.sy.view.viewpager;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    public static final List<Fragment> fragments = new ArrayList<>();

    public BaseViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment){
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A page matches the fragment whose root view it is.
        return view == ((Fragment) o).getView();
    }

    /**
     * Empties the shared list without notifying the pager.
     */
    public void clearFragments(){
        fragments.clear();
    }
}
