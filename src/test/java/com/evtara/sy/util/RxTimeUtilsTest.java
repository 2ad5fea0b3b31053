/*
 * Starts a 50 countdown and then a 500 countdown. It waits for the longer one and requires the
 * shorter one to have fired as well, so neither countdown cancels the other.
 */
package com.evtara.sy.util;

import static org.junit.Assert.assertTrue;

import com.evtara.sy.AppTestCase;

import org.junit.Test;

/** The delayed calls with which the screens close their dialogs. */
public class RxTimeUtilsTest extends AppTestCase {

    @Test
    public void anEndingCountdownLeavesANewerOneRunning() {
        // One slot per countdown records whether its callback ran.
        boolean[] fired = new boolean[2];
        RxTimeUtils.startCountdown(50, time -> fired[0] = true);
        RxTimeUtils.startCountdown(500, time -> fired[1] = true);
        waitFor(() -> fired[1]);
        assertTrue(fired[0]);
    }
}
