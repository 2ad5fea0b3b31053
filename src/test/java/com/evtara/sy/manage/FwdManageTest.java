/*
 * Tests the Fwd order list: header totals, rows newest first, a month pick that narrows to one
 * order, a search applied within that month, lifting the month filter while the keyword stays, and
 * how a recycled row rebinds an order that lacks fields. The second test opens an order's detail
 * from a row.
 */
package com.evtara.sy.manage;

import static org.junit.Assert.assertEquals;

import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.OrderListBean;
import com.evtara.sy.mvp.ui.moduleC.FwdManageAdapter;
import com.evtara.sy.mvp.ui.moduleC.FwdManageActivity;
import com.evtara.sy.mvp.ui.moduleC.FwdManageDetailActivity;

import org.junit.Test;

public class FwdManageTest extends ManageTestCase {

    /** J23: order totals, the newest orders first, a month pick, then a search within that month. */
    @Test
    public void browseFilterByMonthAndSearch() {
        loginAs("13800000001", 9);
        FwdManageActivity screen = openFromMine(R.id.ll_item_fwd, FwdManageActivity.class);
        // The count shows 0 until the totals arrive, so a change from 0 marks the header as
        // loaded.
        waitFor(() -> !"0".equals(text(screen, R.id.tv_num1)));
        assertEquals("4", text(screen, R.id.tv_num1));
        assertEquals("1463.5", text(screen, R.id.tv_num2));
        assertEquals(4, rows(screen));
        assertEquals("福田快修中心", rowText(screen, 0, R.id.tv_title));
        assertEquals("¥860", rowText(screen, 0, R.id.tv_money));
        assertEquals("钣喷", rowText(screen, 0, R.id.tv_type));
        screen.findViewById(R.id.tv_selected).performClick();
        // pick(8, 0) takes the ninth entry of the first column and the first of the second; the
        // label check below confirms the month.
        pick(8, 0);
        waitFor(() -> rows(screen) == 1);
        assertEquals("2024-01", text(screen, R.id.tv_selected));
        assertEquals("救援", rowText(screen, 0, R.id.tv_type));
        // The search runs on top of the month filter, so a name not among that month's orders
        // leaves no rows.
        searchByIcon(screen, "孙快腿");
        waitFor(() -> rows(screen) == 0);
        // 全部, the year column's first entry, lifts the month filter.
        tap(screen.findViewById(R.id.tv_selected));
        pick(0, 0);
        // With the month filter lifted but the keyword still in place, two orders match.
        waitFor(() -> rows(screen) == 2);
        assertEquals("全部时间", text(screen, R.id.tv_selected));

        // A reused row bound to an order without type or time shows neither of the last one's.
        ((FwdManageAdapter) list(screen).getAdapter()).setItems(items("[{\"providerName\":\"赵新\"}]", OrderListBean.ItemsBean.class));
        assertEquals("", rowText(screen, 0, R.id.tv_type) + rowText(screen, 0, R.id.tv_time));
    }

    /** J24: a row opens the order's detail by its id */
    @Test
    public void rowOpensDetail() {
        loginAs("13800000001", 9);
        FwdManageActivity screen = openFromMine(R.id.ll_item_fwd, FwdManageActivity.class);
        // Position 3 is the fourth and oldest row, since rows come newest first; its order id
        // travels as the string extra id.
        FwdManageDetailActivity detail = tapRow(screen, 3, FwdManageDetailActivity.class);
        assertEquals("202311050001", detail.getIntent().getStringExtra("id"));
        waitFor(() -> text(detail, R.id.tv_name).length() > 0);
        assertEquals("车来美汽车服务南山店", text(detail, R.id.tv_name));
        assertEquals("刘跑跑", text(detail, R.id.tv_ttx));
        assertEquals("张伟", text(detail, R.id.tv_cz_name));
        assertEquals("13600000301", text(detail, R.id.tv_cz_phone));
        assertEquals("洗车", text(detail, R.id.tv_type));
        assertEquals("¥35", text(detail, R.id.tv_money));
        assertEquals("2023-11-05 10:12:00", text(detail, R.id.tv_time));
    }
}
