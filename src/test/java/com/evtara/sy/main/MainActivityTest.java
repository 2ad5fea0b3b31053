/*
 * Opens the main screen and drives its bottom navigation and back key. Each tab tap must move the
 * pager and leave exactly one menu item checked. The first back press shows a toast, and only the
 * second one finishes the activity.
 */
package com.evtara.sy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.Menu;

import com.evtara.sy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J11: the bottom bar switches the pager's pages; two back presses within 2 s leave the app. */
public class MainActivityTest extends MainScreenTestCase {

    @Test
    public void bottomTabsSwitchPagesKeepingOneChecked() {
        assertEquals(2131231122, R.id.nav_mine);
        openMain();
        tap(main.findViewById(R.id.nav_mine));
        // nav_mine is page 2, and nav_counts is page 1.
        assertEquals(2, main.mViewpager.getCurrentItem());
        assertOnlyChecked(2);
        tap(main.findViewById(R.id.nav_counts));
        assertEquals(1, main.mViewpager.getCurrentItem());
        assertOnlyChecked(1);
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        openMain();
        pressBack();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes at once, well inside the two-second window.
        pressBack();
        assertTrue(main.isFinishing());
    }

    private void pressBack() {
        // Only an ACTION_DOWN is dispatched, so the test relies on the key-down handling alone.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private void assertOnlyChecked(int index) {
        Menu menu = main.mBottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // The message names the item index, so a failure shows which item was wrong.
            assertEquals("item " + i, i == index, menu.getItem(i).isChecked());
        }
    }
}
