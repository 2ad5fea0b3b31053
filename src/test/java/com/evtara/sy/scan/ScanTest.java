/*
 * Covers coupon redemption. One test checks that a decoded scan hands the code to the success
 * screen and closes the scanner. The other opens that screen with a code while logged in, waits
 * for the redemption call to finish and checks the coupon details shown.
 */
package com.evtara.sy.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evtara.sy.AppTestCase;
import com.evtara.sy.mvp.ui.moduleA.ScanQrActivity;
import com.evtara.sy.mvp.ui.moduleA.ScanSucActivity;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J17, J18: a scanned coupon code is redeemed. */
public class ScanTest extends AppTestCase {

    @Test
    public void scannedCodeOpensRedemption() {
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        // What the camera's decoder hands to the scanner view's delegate.
        scan.onScanQRCodeSuccess("C100002");
        Intent next = nextStarted();
        // The success screen is started with the scanned code as its id extra.
        assertEquals(ScanSucActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C100002", next.getStringExtra("id"));
        // The scanner closes itself after handing the code on.
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scannedCouponIsRedeemed() {
        // Redemption runs as the logged-in account, so the log-in comes before the screen is
        // built.
        loginAs("13800000001", 9);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanSucActivity.class).putExtra("id", "C100002");
        ScanSucActivity first = Robolectric.buildActivity(ScanSucActivity.class, intent).setup().get();
        // The wait ends once the status leaves its in-progress text. contentEquals compares the
        // CharSequence directly, with no toString needed.
        waitFor(() -> !"核销中…".contentEquals(first.mTvType.getText()));
        assertEquals("核销成功", first.mTvType.getText().toString());
        assertEquals("保养折扣券", first.mTvTitle.getText().toString());
        assertEquals("有效期至2026-06-30", first.mTvTime.getText().toString());
        assertEquals("8.5折", first.mTvPrice.getText().toString());
        assertEquals("保养项目可用", first.mTvCondition.getText().toString());
    }
}
