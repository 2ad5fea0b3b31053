/*
 * Tests the Ys mole list of the role-9 account, which holds one mole: the name and the invite
 * count with its unit, rebinding a row whose bean lacks phone, count and date, an icon search that
 * matches nobody and a keyboard search by part of the name that matches again, plus opening the
 * mole's detail.
 */
package com.evtara.sy.manage;

import static org.junit.Assert.assertEquals;

import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.MoleListBean;
import com.evtara.sy.mvp.ui.moduleC.YsManageAdapter;
import com.evtara.sy.mvp.ui.moduleC.YsManageActivity;
import com.evtara.sy.mvp.ui.moduleC.YsManageDetailActivity;

import org.junit.Test;

public class YsManageTest extends ManageTestCase {

    /** J27: the moles of the city role's area, with their invite counts, searched by name. */
    @Test
    public void browseAndSearch() {
        loginAs("13800000001", 9);
        YsManageActivity screen = openFromMine(R.id.ll_item_ys, YsManageActivity.class);
        assertEquals(1, rows(screen));
        assertEquals("林小满", rowText(screen, 0, R.id.mTvTitle));
        assertEquals("3人", rowText(screen, 0, R.id.mTvInvite));
        // A reused row bound to a mole without phone, invite count or date shows none of the last one's.
        ((YsManageAdapter) list(screen).getAdapter()).setItems(items("[{\"name\":\"赵新\"}]", MoleListBean.ItemsBean.class));
        assertEquals("", rowText(screen, 0, R.id.mTvPhone) + rowText(screen, 0, R.id.mTvInvite) + rowText(screen, 0, R.id.mTvTime));
        searchByIcon(screen, "周乐");
        // An icon search for a name not in this area empties the list.
        waitFor(() -> rows(screen) == 0);
        // A single character of the name is enough to match, so the one mole returns.
        searchByKeyboard(screen, "林");
        waitFor(() -> rows(screen) == 1);
    }

    /** J28: a row opens the mole's detail by its id. */
    @Test
    public void rowOpensDetail() {
        loginAs("13800000001", 9);
        YsManageActivity screen = openFromMine(R.id.ll_item_ys, YsManageActivity.class);
        YsManageDetailActivity detail = tapRow(screen, 0, YsManageDetailActivity.class);
        // The id is passed as a string extra even though it is numeric.
        assertEquals("1002", detail.getIntent().getStringExtra("id"));
        waitFor(() -> detail.mTvName.length() > 0);
        assertEquals("林小满", detail.mTvName.getText().toString());
        assertEquals("13800000002", detail.mTvPhone.getText().toString());
        assertEquals("3人", detail.mTvInvite.getText().toString());
        assertEquals("2023-08-12", detail.mTvTime.getText().toString());
    }
}
