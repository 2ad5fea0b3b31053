/*
 * Drives the phone log-in screen under Robolectric. Each test first stores the agreement flag and
 * then builds the activity, so the screen either opens with its agreement dialog or goes straight
 * to its own views. Taps go through the inherited tap helper. The checks read the latest dialog,
 * the latest toast, the stored flag and the next started intent. One test also reads the static
 * WeChatShareUtil.instance, which it clears itself.
 */
package com.evtara.sy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.evtara.sy.R;
import com.evtara.sy.constant.AppConstants;
import com.evtara.sy.mvp.ui.start.LoginCodeActivity;
import com.evtara.sy.mvp.ui.start.LoginPhoneActivity;
import com.evtara.sy.util.SpManager;
import com.evtara.sy.util.WeChatShareUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J02 (privacy agreement, agreement pages) and J03 (phone entry). */
public class LoginPhoneActivityTest extends StartTestCase {

    /**
     * firstLoginKey has to be written before the activity is built, because setup reads whatever
     * is stored at that moment. The tests that pass false expect the agreement dialog to be
     * showing right after setup.
     */
    private LoginPhoneActivity open(boolean agreed) {
        SpManager.getInstance(RuntimeEnvironment.getApplication()).putValue(AppConstants.firstLoginKey, agreed);
        return Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
    }

    @Test
    public void acceptingTheAgreementStoresItAndSetsUpWeChat() {
        // Clearing it means the non-null api checked at the end can only come from accepting the
        // agreement in this test, not from an instance an earlier test left behind.
        WeChatShareUtil.instance = null;
        LoginPhoneActivity activity = open(false);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        tap(agreement.findViewById(R.id.tv_confirm));

        assertFalse(agreement.isShowing());
        // The flag goes from the false written by open to true. It is read with a default of
        // false, so a value that was never stored also fails.
        assertEquals(true, SpManager.getInstance(activity).getValue(AppConstants.firstLoginKey, false));
        assertNotNull(WeChatShareUtil.instance.api);
    }

    @Test
    public void decliningOffersExitWhichClosesTheScreen() {
        LoginPhoneActivity activity = open(false);
        // Declining opens a second dialog, which replaces the agreement as the latest dialog. The
        // exit is that dialog's own tv_cancel.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());

        tap(exit.findViewById(R.id.tv_cancel));

        assertTrue(activity.isFinishing());
        // Declining and then exiting leaves the flag at the false written by open.
        assertEquals(false, SpManager.getInstance(activity).getValue(AppConstants.firstLoginKey, false));
    }

    @Test
    public void userAgreementLinkOpensItsPage() {
        // With the flag already true, no dialog covers the screen, so taps reach its views
        // directly.
        LoginPhoneActivity activity = open(true);
        tap(activity.findViewById(R.id.tv_login_user_protocol));

        assertEquals("用户协议 https://h5.app.example/agreement/divisionRegister", openedPage(nextStarted()));
    }

    @Test
    public void badNumberOrUntickedAgreementIsRefused() {
        LoginPhoneActivity activity = open(true);
        // The refusals are tried in order: an empty field, then a number of the wrong length, then
        // a good number while the agreement box is still unticked.
        tap(activity.mTvGetCode);
        assertEquals(activity.getString(R.string.login_input_none_phone_tips), ShadowToast.getTextOfLatestToast());

        // Seven digits get the format tip, while the eleven digits below pass that check.
        activity.mEtInputPhone.setText("1380000");
        tap(activity.mTvGetCode);
        assertEquals(activity.getString(R.string.login_input_error_phone_tips), ShadowToast.getTextOfLatestToast());

        activity.mEtInputPhone.setText("13800000001");
        tap(activity.mTvGetCode);
        assertEquals(activity.getString(R.string.login_agreement_tips), ShadowToast.getTextOfLatestToast());
        // None of the three refusals starts another screen.
        assertEquals(null, nextStarted());
    }

    @Test
    public void goodNumberWithAgreementOpensCodeScreen() {
        LoginPhoneActivity activity = open(true);
        activity.mEtInputPhone.setText("13800000001");
        // The only difference from the last case of the previous test is this tap on mBtnCheck. It
        // is what lets mTvGetCode go on to LoginCodeActivity.
        tap(activity.mBtnCheck);
        tap(activity.mTvGetCode);

        Intent intent = nextStarted();
        assertEquals(LoginCodeActivity.class.getName(), intent.getComponent().getClassName());
        // The code screen receives the typed number under the "phone" extra.
        assertEquals("13800000001", intent.getStringExtra("phone"));
    }
}
