/*
 * Tests the Cz management list reached from the profile page as the role-9 account: the three
 * card-type summaries, search through the keyboard action and through the search icon, month
 * filtering with a two-column picker, the empty state, and a row opening its detail. Every count
 * and text comes from the data the local server returns.
 */
package com.evtara.sy.manage;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.moduleC.CzManageActivity;
import com.evtara.sy.mvp.ui.moduleC.CzManageDetailActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class CzManageTest extends ManageTestCase {

    /** J21: member summary, search by phone (keyboard), a month with owners and one without (empty state). */
    @Test
    public void browseSearchAndFilterByMonth() {
        loginAs("13800000001", 9);
        CzManageActivity screen = openFromMine(R.id.ll_item_cz, CzManageActivity.class);
        // The third title starts as placeholder text; a change means the summary has loaded. The
        // titles are compared as a set, so their order on screen does not matter.
        waitFor(() -> !"会员".contentEquals(screen.mTvTitle3.getText()));
        assertEquals(new HashSet<>(Arrays.asList("年卡", "季卡", "次卡")), new HashSet<>(Arrays.asList(
                text(screen, R.id.tv_title1), text(screen, R.id.tv_title2), text(screen, R.id.tv_title3))));
        assertEquals("1", text(screen, R.id.tv_num1));
        assertEquals(3, rows(screen));
        assertEquals("王芳", rowText(screen, 0, R.id.tv_title));
        assertEquals("次卡", rowText(screen, 0, R.id.tv_vip_status));
        searchByKeyboard(screen, "13600000301");
        waitFor(() -> rows(screen) == 1);
        assertEquals("张伟", rowText(screen, 0, R.id.tv_title));
        // An empty keyword clears the search and brings back all three rows.
        searchByKeyboard(screen, "");
        waitFor(() -> rows(screen) == 3);
        screen.findViewById(R.id.tv_selected).performClick();
        // pick selects entries by index in each picker column; the label check below confirms
        // which month this lands on, and that month holds a single owner.
        pick(7, 11);
        waitFor(() -> rows(screen) == 1);
        assertEquals("2023-12", text(screen, R.id.tv_selected));
        assertEquals("李娜", rowText(screen, 0, R.id.tv_title));
        assertEquals("陈立", rowText(screen, 0, R.id.tv_invite));

        // The month filter stays on while searching, so a name outside that month gives no rows
        // and the no-data view shows.
        searchByIcon(screen, "王芳");
        waitFor(() -> rows(screen) == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_no_data).getVisibility());
        // 全部, the year column's first entry, lifts the month filter.
        tap(screen.findViewById(R.id.tv_selected));
        pick(0, 0);
        // Only one row returns with the month filter lifted, because the search keyword from
        // before is still applied.
        waitFor(() -> rows(screen) == 1);
        assertEquals("全部时间", text(screen, R.id.tv_selected));
    }

    /** J22: a row opens the owner's detail by its id */
    @Test
    public void rowOpensDetail() {
        loginAs("13800000001", 9);
        CzManageActivity screen = openFromMine(R.id.ll_item_cz, CzManageActivity.class);
        // Position 1 is the second row; its id reaches the detail as a string extra named id.
        CzManageDetailActivity detail = tapRow(screen, 1, CzManageDetailActivity.class);
        assertEquals("2", detail.getIntent().getStringExtra("id"));
        // Detail fields fill asynchronously; a non-empty name is the sign that the detail response
        // arrived.
        waitFor(() -> detail.mTvName.length() > 0);
        assertEquals("李娜", detail.mTvName.getText().toString());
        assertEquals("13600000302", detail.mTvPhone.getText().toString());
        assertEquals("陈立", detail.mTvInvite.getText().toString());
        assertEquals("粤B67890", detail.mTvCarNumber.getText().toString());
        assertEquals("季卡", detail.mTvType.getText().toString());
        assertEquals("微信", detail.mTvChannel.getText().toString());
        assertEquals("2023-12-18", detail.mTvTime.getText().toString());
    }
}
