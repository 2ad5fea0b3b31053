/*
 * Registers a phone that then waits for review and opens the status screen for it. Its check
 * button is tapped three times: once while still under review, once after server.approve, and once
 * more to enter MainActivity.
 */
package com.evtara.sy.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evtara.sy.mvp.ui.MainActivity;
import com.evtara.sy.mvp.ui.start.SubmitStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J10: the status page re-checks the audit and, once approved, enters home by role. */
public class SubmitStatusActivityTest extends StartTestCase {

    @Test
    public void checksUntilApprovedThenEntersHome() {
        String phone = "13900000710";
        verifyPhone(phone);
        post("/d1/user/register", "{\"mobile\":\"" + phone + "\",\"name\":\"周审\",\"role\":\"[\\\"9\\\"]\","
                + "\"provinceCode\":\"440000\",\"cityCode\":\"440300\",\"countyCode\":\"0\"}");
        SubmitStatusActivity activity = Robolectric.buildActivity(SubmitStatusActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        // The text shown before any check is kept, so the first check can be shown to leave it
        // unchanged.
        String waiting = activity.mTvMiddle.getText().toString();

        tap(activity.mTvCheckBtn);
        // Waiting on refreshing rather than a fixed delay keeps the comparison from running while
        // the check's answer is still pending.
        waitFor(() -> !activity.refreshing);
        assertEquals(waiting, activity.mTvMiddle.getText().toString());

        server.approve(phone);
        tap(activity.mTvCheckBtn);
        // approved is polled because the screen switches to its approved text only after the
        // second check's answer arrives.
        waitFor(() -> activity.approved);
        assertEquals("审核通过！", activity.mTvMiddle.getText().toString());
        assertEquals("进入首页", activity.mTvCheckBtn.getText().toString());

        // After approval, the same button enters home instead of checking again.
        tap(activity.mTvCheckBtn);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
