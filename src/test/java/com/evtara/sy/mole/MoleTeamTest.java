/*
 * Covers the team screen: its business and fission invitee tabs, a keyword search shared by both,
 * paging of the business list, and each kind of invitee detail. openTeam logs in, takes the two
 * fragments from the activity's list by position and waits for the business tab's first load. The
 * fields below hold those objects for the rest of each test. Detail screens are built from the
 * intents the row taps started, so their extras match what the lists send.
 */
package com.evtara.sy.mole;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.InviteListBean;
import com.evtara.sy.mvp.ui.moduleMole.MoleAllInfoActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleBusinessDetailActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleBusinessFragment;
import com.evtara.sy.mvp.ui.moduleMole.MoleFissionDetailActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleFissionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J49-J52: the team screen, its business and fission invitee lists and their details. */
public class MoleTeamTest extends MoleTestCase {

    /**
     * Set by openTeam; the fragment fields assume position 0 is business and position 1 is
     * fission.
     */
    private MoleAllInfoActivity team;
    private MoleBusinessFragment business;
    private MoleFissionFragment fission;

    private void openTeam(String phone) {
        loginAs(phone, 7);
        team = Robolectric.buildActivity(MoleAllInfoActivity.class).setup().get();
        business = (MoleBusinessFragment) team.fragments.get(0);
        fission = (MoleFissionFragment) team.fragments.get(1);
        // Only the business tab, shown first, is waited for; a test that needs the fission list
        // waits for it itself.
        waitFor(() -> business.totalPages > 0);
    }

    private void search(String keyword) {
        team.mEtSearch.setText(keyword);
        // The search runs on the editor's search action, fired here directly as the keyboard would
        // fire it.
        team.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchGoesToBothTabsAndReloadsTheVisibleOne() {
        openTeam("13800000002");
        waitFor(() -> fission.pageCount > 0);
        assertEquals(2, business.adapter.getItemCount());
        search("王芳");
        // Only the business count is waited for. The fission tab's keyword and count are then read
        // at once, showing that it got the same filter.
        waitFor(() -> business.adapter.getItemCount() == 1);
        assertEquals("王芳", fission.keyword);
        assertEquals(1, fission.adapter.getItemCount());

        team.mViewPager.setCurrentItem(1);
        // Idling lets the page-change handling run. It clears the search box and the business
        // tab's stored search text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", team.mEtSearch.getText().toString());
        assertEquals("", business.searchText);

        // A reused row bound to an invitee without a phone shows none, not the last one's.
        business.adapter.setItems(items("[{\"name\":\"赵新\"}]", InviteListBean.ItemsBean.class));
        // The phone field must come out empty for a record that lacks one.
        assertEquals("", text(row(business.mRecycler, 0), R.id.mTvPhone));
    }

    @Test
    public void businessListLoadsItsNextPage() {
        // This account has eleven business invitees: the first page holds ten, and scrolling to
        // the end fetches the eleventh as page 2.
        openTeam("13800000005");
        assertEquals(10, business.adapter.getItemCount());
        scrollToEnd(business.mRecycler);
        waitFor(() -> business.adapter.getItemCount() == 11);
        assertEquals(2, business.page);
        assertEquals("李娜", text(row(business.mRecycler, 10), R.id.mTvTitle));
    }

    @Test
    public void inviteeRowsOpenTheirDetails() throws InterruptedException {
        openTeam("13800000002");
        tap(row(business.mRecycler, 0).findViewById(R.id.mRlItem));
        Intent intent = nextStarted();
        // Both id and type arrive as string extras.
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("1", intent.getStringExtra("type"));
        MoleBusinessDetailActivity b = Robolectric.buildActivity(MoleBusinessDetailActivity.class, intent).setup().get();
        waitFor(() -> b.mTvCarNumber.getText().toString().equals("粤B24680"));
        assertEquals("王芳", b.mTvName.getText().toString());
        assertEquals("次卡会员", b.mTvVipStatus.getText().toString());
        assertEquals("¥12.5", b.mTvEarning.getText().toString());
        assertEquals("后台", b.mTvChannel.getText().toString());
        assertEquals("2024-01-10", b.mTvBuyTime.getText().toString());

        // The fission row is tapped only after switching to its tab and seeing its single row.
        team.mViewPager.setCurrentItem(1);
        waitFor(() -> fission.adapter.getItemCount() == 1);
        tap(row(fission.mRecycler, 0).findViewById(R.id.mRlItem));
        MoleFissionDetailActivity f = Robolectric.buildActivity(MoleFissionDetailActivity.class, nextStarted())
                .setup().get();
        waitFor(() -> f.mTvName.getText().toString().equals("周乐"));
        assertEquals("13800000005", f.mTvPhone.getText().toString());
        assertEquals("¥8", f.mTvEarning.getText().toString());
        assertEquals("微信", f.mTvChannel.getText().toString());
    }
}
