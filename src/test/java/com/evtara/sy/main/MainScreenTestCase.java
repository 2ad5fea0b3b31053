/*
 * Base for tests that drive MainActivity: openMain logs in as the role-9 account, builds the
 * activity through Robolectric and keeps it in main, which page(i) then reads, so page works only
 * after openMain has run.
 */
package com.evtara.sy.main;


import android.view.View;

import com.evtara.sy.AppTestCase;
import com.evtara.sy.mvp.ui.MainActivity;

import org.robolectric.Robolectric;

/** Opens MainActivity as the city-role account 13800000001 (role 9) after logging it in. */
abstract class MainScreenTestCase extends AppTestCase {

    protected MainActivity main;

    protected MainActivity openMain() {
        loginAs("13800000001", 9);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /** The root view of pager page i (0 home, 1 statistics, 2 profile). */
    protected View page(int i) {
        return main.pagerAdapter.getItem(i).getView();
    }
}
