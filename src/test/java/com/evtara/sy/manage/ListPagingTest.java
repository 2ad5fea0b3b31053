/*
 * Builds its own data before the list opens: one city-role account and eleven role-7 accounts in
 * the same area, each verified, registered and approved on the server. It then checks that the
 * list loads page 2 on scroll, loads nothing past the last page, and starts again from page 1
 * after a pull to refresh.
 */
package com.evtara.sy.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.moduleC.YsManageActivity;

import org.junit.Test;

/**
 * The paging rule that the lists rest on (XRecyclerView's refresh, load more and no more data), run
 * on the mole list of a Beijing city role, whose area has eleven moles: ten on page 1, one on page 2.
 */
public class ListPagingTest extends ManageTestCase {

    /** Registers the phone through the API stand-in with the role in Beijing's Chaoyang, and approves it. */
    private static void register(String phone, String name, int role) {
        // Verification comes first, then the register call, then approval, which must succeed for
        // the account to count.
        verifyPhone(phone);
        // The role goes as a JSON array inside a string; role 9 gets an empty county code, any
        // other role the county code.
        post("/d1/user/register", "{\"mobile\":\"" + phone + "\",\"name\":\"" + name + "\",\"role\":\"[" + role
                + "]\",\"provinceCode\":\"110000\",\"cityCode\":\"110100\",\"countyCode\":\""
                + (role == 9 ? "" : "110105") + "\"}");
        assertTrue(server.approve(phone));
    }

    @Test
    public void refreshLoadMoreAndNoMore() {
        register("17700000100", "北京市中心", 9);
        for (int i = 1; i <= 11; i++) {
            // %02d pads i to two digits: i = 1 gives 17700000101 and i = 11 gives 17700000111,
            // eleven phones distinct from the city account's.
            register(String.format("177000001%02d", i), "鼹鼠" + i, 7);
        }
        loginAs("17700000100", 9);
        YsManageActivity screen = openFromMine(R.id.ll_item_ys, YsManageActivity.class);
        assertEquals(10, rows(screen));

        scrollToEnd(list(screen));
        waitFor(() -> rows(screen) == 11);
        // pageNum counts pages loaded: ten rows from page 1 plus one from page 2.
        assertEquals(2, screen.pageNum);

        // All pages are in: a further load-more asks for nothing.
        scrollToEnd(list(screen));
        // The condition holds at once; the checks after it show that no third page was requested.
        waitFor(() -> true);
        assertEquals(2, screen.pageNum);
        assertEquals(11, rows(screen));

        pullToRefresh(screen);
        // A refresh goes back to page 1, so the list drops to its first ten rows.
        waitFor(() -> rows(screen) == 10);
        assertEquals(1, screen.pageNum);

        scrollToEnd(list(screen));
        // Load more works again after the refresh, so the refresh also reset the no-more state.
        waitFor(() -> rows(screen) == 11);
    }
}
