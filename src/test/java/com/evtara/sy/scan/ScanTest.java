package com.evtara.sy.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evtara.sy.AppTestCase;
import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.moduleA.ScanQrActivity;
import com.evtara.sy.mvp.ui.moduleA.ScanSucActivity;

import org.junit.Test;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J17, J18: a scanned coupon code is redeemed once. */
public class ScanTest extends AppTestCase {

    private static ScanSucActivity redeem(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanSucActivity.class).putExtra("id", code);
        ScanSucActivity activity = Robolectric.buildActivity(ScanSucActivity.class, intent).setup().get();
        waitFor(() -> !"核销中…".contentEquals(activity.mTvType.getText()));
        return activity;
    }

    @Test
    public void scannedCodeOpensRedemption() {
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        assertTrue(((ZBarView) scan.findViewById(R.id.mZBarView)).isSpotting());
        // What the camera's decoder hands to the scanner view's delegate.
        scan.onScanQRCodeSuccess("C100002");
        Intent next = nextStarted();
        assertEquals(ScanSucActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C100002", next.getStringExtra("id"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void couponIsRedeemedOnlyOnce() {
        loginAs("13800000001", 9);
        ScanSucActivity first = redeem("C100002");
        assertEquals("核销成功", first.mTvType.getText().toString());
        assertEquals("保养折扣券", first.mTvTitle.getText().toString());
        assertEquals("有效期至2026-06-30", first.mTvTime.getText().toString());
        assertEquals("8.5折", first.mTvPrice.getText().toString());
        assertEquals("保养项目可用", first.mTvCondition.getText().toString());

        ScanSucActivity again = redeem("C100002");
        assertEquals("核销失败", again.mTvType.getText().toString());
        assertEquals("该券已核销", ShadowToast.getTextOfLatestToast());
        assertEquals("核销失败", redeem("NO-SUCH-CODE").mTvType.getText().toString());
    }
}
