/*
 * Covers the mole earnings screens: the earnings list with its balance and records, a withdrawal
 * record's detail, and the all-earnings pager split by type. Each test logs in as the mole
 * account, builds the activity with Robolectric and waits for its asynchronous load before reading
 * bound rows through the base class's row and text helpers. The detail test does not build its
 * intent by hand; it reuses the intent the row tap started, so the extras are exactly what the
 * list sends.
 */
package com.evtara.sy.mole;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.InitWithDrawBean;
import com.evtara.sy.mvp.ui.moduleMole.MoleAllEarningsActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleAllEarningsFragment;
import com.evtara.sy.mvp.ui.moduleMole.MoleEarningActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleOrderDetailActivity;
import com.evtara.sy.mvp.ui.moduleMole.MolePageAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J39, J40 and J44: the earnings page, a record's detail and all earnings by type. */
public class MoleEarningsTest extends MoleTestCase {

    /**
     * Shared by the first two tests. It waits for four rows because the adapter fills only after
     * the request returns, and rows read earlier would not exist.
     */
    private static MoleEarningActivity openEarnings() {
        loginAs("13800000002", 7);
        MoleEarningActivity a = Robolectric.buildActivity(MoleEarningActivity.class).setup().get();
        waitFor(() -> a.adapter.getItemCount() == 4);
        return a;
    }

    @Test
    public void earningsShowBalanceAndRecords() {
        MoleEarningActivity a = openEarnings();
        assertEquals("30.50", a.mTvNewBalance.getText().toString());
        assertEquals("邀请佣金", text(row(a.mRecycler, 0), R.id.tv_name));
        assertEquals("+12.50", text(row(a.mRecycler, 0), R.id.tv_money));
        assertEquals("收益 30.50", text(row(a.mRecycler, 0), R.id.tv_record));
        assertEquals("-20.00", text(row(a.mRecycler, 1), R.id.tv_money));
        // A reused row bound to a record without type, amount or date shows none of the last one's.
        a.adapter.setItems(items("[{\"balance\":1}]", InitWithDrawBean.PageBean.ItemDetailBean.class));
        View row = row(a.mRecycler, 0);
        // The three fields are joined so that a single assertion fails if any of them keeps text
        // from the earlier binding.
        assertEquals("", text(row, R.id.tv_name) + text(row, R.id.tv_money) + text(row, R.id.tv_date));
    }

    @Test
    public void withdrawalRowOpensItsDetail() {
        MoleEarningActivity earnings = openEarnings();
        // Row 1 is the withdrawal, the record showing -20.00 above.
        tap(row(earnings.mRecycler, 1));
        Intent intent = nextStarted();
        assertEquals("90003", intent.getStringExtra("id"));

        // Built from the captured intent, so the detail screen reads the id extra just as the list
        // put it.
        MoleOrderDetailActivity a = Robolectric.buildActivity(MoleOrderDetailActivity.class, intent).setup().get();
        // The order number serves as the sign that the detail request has been answered; the other
        // fields are read after it shows.
        waitFor(() -> a.mTvOrder.getText().toString().equals("TX2023121000001"));
        assertEquals("20.00", a.mTvMoney.getText().toString());
        assertEquals("提现成功", a.mTvMsg.getText().toString());
        assertEquals("支付宝 林小满(lxm@example.com)", a.mTvName.getText().toString());
        assertEquals("2023-12-12 10:00:00", a.mTvTime3.getText().toString());
    }

    @Test
    public void allEarningsListEachTypeOnItsTab() {
        loginAs("13800000002", 7);
        // The index extra picks the starting tab, and the next assertion checks that 1 was
        // honoured.
        MoleAllEarningsActivity a = Robolectric.buildActivity(MoleAllEarningsActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        assertEquals(1, a.mViewPager.getCurrentItem());
        MolePageAdapter pages = (MolePageAdapter) a.mViewPager.getAdapter();
        MoleAllEarningsFragment commission = (MoleAllEarningsFragment) pages.getItem(0);
        MoleAllEarningsFragment earnings = (MoleAllEarningsFragment) pages.getItem(1);
        MoleAllEarningsFragment withdrawals = (MoleAllEarningsFragment) pages.getItem(2);
        // All three tabs are waited for, not only the visible one. Each fragment fetches its own
        // list, and a positive pageCount marks a finished load.
        waitFor(() -> commission.pageCount > 0 && earnings.pageCount > 0 && withdrawals.pageCount > 0);
        assertEquals(2, commission.adapter.getItemCount());
        assertEquals("裂变收益", text(row(earnings.mRecycler, 0), R.id.tv_name));
        assertEquals("+8.00", text(row(earnings.mRecycler, 0), R.id.tv_money));
        assertEquals(1, withdrawals.adapter.getItemCount());
        assertEquals("-20.00", text(row(withdrawals.mRecycler, 0), R.id.tv_money));
    }
}
