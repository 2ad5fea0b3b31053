/*
 * Tests the Ttx worker list for the role-9 account: the first row's star level, status and area, a
 * phone search through the icon, rebinding a row whose bean lacks fields, a keyboard search with
 * no match that shows the empty view, and a row opening the worker's detail.
 */
package com.evtara.sy.manage;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.TtxListBean;
import com.evtara.sy.mvp.ui.moduleC.TtxManageAdapter;
import com.evtara.sy.mvp.ui.moduleC.TtxManageActivity;
import com.evtara.sy.mvp.ui.moduleC.TtxManageDetailActivity;

import org.junit.Test;

public class TtxManageTest extends ManageTestCase {

    /** J25: legwork staff with star level and status, searched by phone, and a search without match. */
    @Test
    public void browseAndSearch() {
        loginAs("13800000001", 9);
        TtxManageActivity screen = openFromMine(R.id.ll_item_ttx, TtxManageActivity.class);
        assertEquals(2, rows(screen));
        // The first row's view is taken once and reused for four field reads.
        View first = row(list(screen), 0);
        assertEquals("孙快腿", text(first, R.id.tv_title));
        assertEquals("一星", text(first, R.id.tv_ttx));
        assertEquals("忙碌", text(first, R.id.tv_vip_status));
        assertEquals("广东省深圳市福田区", text(first, R.id.tv_area));
        searchByIcon(screen, "13700000201");
        waitFor(() -> rows(screen) == 1);
        assertEquals("刘跑跑", rowText(screen, 0, R.id.tv_title));
        // A reused row bound to a worker without phone or date shows neither of the last one's.
        ((TtxManageAdapter) list(screen).getAdapter()).setItems(items("[{\"name\":\"赵新\"}]", TtxListBean.ItemsBean.class));
        assertEquals("", rowText(screen, 0, R.id.tv_phone) + rowText(screen, 0, R.id.tv_time));
        // This search is a fresh request; when it returns no rows the no-data layout must be
        // visible.
        searchByKeyboard(screen, "nobody");
        waitFor(() -> rows(screen) == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_no_data).getVisibility());
    }

    /** J26: a row opens the worker's detail by its id */
    @Test
    public void rowOpensDetail() {
        loginAs("13800000001", 9);
        TtxManageActivity screen = openFromMine(R.id.ll_item_ttx, TtxManageActivity.class);
        // Position 1 is the second row of the unfiltered list; its id extra is passed as a string,
        // and the detail loads by that id.
        TtxManageDetailActivity detail = tapRow(screen, 1, TtxManageDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("id"));
        // The worker name is the sign that the detail response arrived.
        waitFor(() -> detail.mTvTtxName.length() > 0);
        assertEquals("广东省深圳市南山区", detail.mTvArea.getText().toString());
        assertEquals("刘跑跑", detail.mTvTtxName.getText().toString());
        assertEquals("13700000201", detail.mTvPhone.getText().toString());
        assertEquals("三星", detail.mTvTtxLevel.getText().toString());
        assertEquals("在线", detail.mTvTtxStatus.getText().toString());
        assertEquals("2023-07-10", detail.mTvTime.getText().toString());
    }
}
