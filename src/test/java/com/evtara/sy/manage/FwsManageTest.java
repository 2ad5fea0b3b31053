/*
 * Tests the Fws provider list for the role-9 account: two providers, a name search through the
 * icon, clearing it through the keyboard action, a territory filter chosen with a one-column
 * picker, and a row opening the provider's detail by its id extra.
 */
package com.evtara.sy.manage;

import static org.junit.Assert.assertEquals;

import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.moduleC.FwsManageActivity;
import com.evtara.sy.mvp.ui.moduleC.FwsManageDetailActivity;

import org.junit.Test;

public class FwsManageTest extends ManageTestCase {

    /** J19: the city's providers, searched by name (icon) and cleared (keyboard), then filtered by territory. */
    @Test
    public void browseSearchAndFilterByTerritory() {
        loginAs("13800000001", 9);
        FwsManageActivity screen = openFromMine(R.id.ll_item_fws, FwsManageActivity.class);
        // No wait is needed here: openFromMine already waited until the list had rows.
        assertEquals(2, rows(screen));
        assertEquals("福田快修中心", rowText(screen, 0, R.id.tv_title));
        assertEquals("深圳市", rowText(screen, 0, R.id.tv_city));
        searchByIcon(screen, "南山");
        waitFor(() -> rows(screen) == 1);
        assertEquals("车来美汽车服务南山店", rowText(screen, 0, R.id.tv_title));
        searchByKeyboard(screen, "");
        waitFor(() -> rows(screen) == 2);
        screen.findViewById(R.id.tv_selected).performClick();
        // pick(2) takes the third entry of a single-column picker; the label check below confirms
        // which territory that is.
        pick(2);
        waitFor(() -> rows(screen) == 1);
        assertEquals("福田区", text(screen, R.id.tv_selected));
        assertEquals("福田快修中心", rowText(screen, 0, R.id.tv_title));
    }

    /** J20: a row opens the provider's detail by its id */
    @Test
    public void rowOpensDetail() {
        loginAs("13800000001", 9);
        FwsManageActivity screen = openFromMine(R.id.ll_item_fws, FwsManageActivity.class);
        FwsManageDetailActivity detail = tapRow(screen, 1, FwsManageDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("id"));
        // The address is the field watched for arrival, so the other detail fields are read only
        // once it is set.
        waitFor(() -> detail.mTvAddress.length() > 0);
        assertEquals("车来美汽车服务南山店", detail.mTvName.getText().toString());
        assertEquals("13900000101", detail.mTvPhone.getText().toString());
        assertEquals("深圳市", detail.mTvCity.getText().toString());
        assertEquals("南山区科技园南路18号", detail.mTvAddress.getText().toString());
        assertEquals("2023-07-02 09:30:00", detail.mTvTime.getText().toString());
    }
}
