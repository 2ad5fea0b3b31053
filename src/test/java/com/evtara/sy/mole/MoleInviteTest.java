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
import android.widget.ImageView;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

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
        assertEquals("13800000002", a.mTvPhone.getText().toString());
        assertEquals("可提现金额 ¥30.5", a.mTvCashMoney.getText().toString());
        assertEquals(View.VISIBLE, a.mLlCash.getVisibility());

        Bitmap qr = ((BitmapDrawable) a.mIvCode.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(INVITE_URL, decode(qr.getWidth(), qr.getHeight(), pixels, DecodeHintType.PURE_BARCODE));
    }

    private static final String INVITE_URL = "https://h5.app.example/invite?code=M1002";

    private static String decode(int width, int height, int[] pixels, DecodeHintType hint) throws Exception {
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                Collections.singletonMap(hint, Boolean.TRUE)).getText();
    }

    @Test
    public void shareToWeChatReportsMissingApp() {
        MoleInviteActivity a = openInvite();
        tap(a.mTvShareFriend);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.ll_share_wx));
        waitFor(() -> "手机上微信版本不支持分享".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void savedCardIsWrittenToPictures() throws Exception {
        MoleInviteActivity a = openInvite();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a.mTvSaveCode);
        Dialog card = ShadowDialog.getLatestDialog();
        // The card's code is drawn off the main thread; the user saves once it shows.
        waitFor(() -> ((ImageView) card.findViewById(R.id.iv_code)).getDrawable() != null);
        tap(card.findViewById(R.id.tv_save));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        BufferedImage image = ImageIO.read(saved[0]);
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        assertEquals(INVITE_URL, decode(image.getWidth(), image.getHeight(), pixels, DecodeHintType.TRY_HARDER));
        assertTrue(!card.isShowing());
    }

    @Test
    public void ruleOpensTheRulePage() {
        MoleInviteActivity a = openInvite();
        assertEquals(View.VISIBLE, a.mTvRule.getVisibility());
        tap(a.mTvRule);
        assertEquals("规则 https://h5.app.example/invite/rule", openedPage(nextStarted()));
    }
}
