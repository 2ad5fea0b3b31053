/*
 * Covers the invite card screen: the profile, the QR code, sharing, saving the card and the rules
 * link. openInvite waits until the QR image is a BitmapDrawable, which marks the end of loading.
 * The QR bitmap is then decoded with ZXing to compare the encoded link. The share and save flows
 * go through dialogs found with ShadowDialog, and their outcome is read from the latest toast and
 * from the files written.
 */
package com.evtara.sy.mole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.moduleMole.MoleInviteActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/** J45-J48: the invite card, its sharing, saving and rules. */
public class MoleInviteTest extends MoleTestCase {

    private static MoleInviteActivity openInvite() {
        loginAs("13800000002", 7);
        MoleInviteActivity a = Robolectric.buildActivity(MoleInviteActivity.class).setup().get();
        waitFor(() -> a.mIvCode.getDrawable() instanceof BitmapDrawable);
        return a;
    }

    @Test
    public void inviteCardShowsQrCodeOfInviteUrl() throws Exception {
        MoleInviteActivity a = openInvite();
        assertEquals("林小满", a.mTvName.getText().toString());
        // Unlike the home screen, this card shows the phone in full.
        assertEquals("13800000002", a.mTvPhone.getText().toString());
        assertEquals("可提现金额 ¥30.5", a.mTvCashMoney.getText().toString());
        assertEquals(View.VISIBLE, a.mLlCash.getVisibility());

        Bitmap qr = ((BitmapDrawable) a.mIvCode.getDrawable()).getBitmap();
        // getPixels fills a row-major ARGB array of width times height entries, which is the
        // layout RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader that the image holds only the code, so it decodes the
        // image directly instead of searching it for a code.
        String text = new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("https://h5.app.example/invite?code=M1002", text);
    }

    @Test
    public void shareToWeChatReportsMissingApp() {
        MoleInviteActivity a = openInvite();
        // This tap opens the share sheet as a dialog, and the WeChat entry is inside that dialog.
        tap(a.mTvShareFriend);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.ll_share_wx));
        // The toast may come after a posted step, so the test waits for it rather than reading it
        // at once.
        waitFor(() -> "手机上微信版本不支持分享".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void savedCardIsWrittenToPictures() {
        MoleInviteActivity a = openInvite();
        // Without both storage permissions the save would stop at a permission request, and no
        // file would be written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a.mTvSaveCode);
        Dialog card = ShadowDialog.getLatestDialog();
        tap(card.findViewById(R.id.tv_save));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The card is written to the app's external pictures directory; exactly one file with
        // content is expected.
        File[] saved = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertTrue(!card.isShowing());
    }

    @Test
    public void ruleOpensTheRulePage() {
        MoleInviteActivity a = openInvite();
        assertEquals(View.VISIBLE, a.mTvRule.getVisibility());
        tap(a.mTvRule);
        // openedPage is a base-class helper that reads the page the started intent opens.
        assertEquals("规则 https://h5.app.example/invite/rule", openedPage(nextStarted()));
    }
}
