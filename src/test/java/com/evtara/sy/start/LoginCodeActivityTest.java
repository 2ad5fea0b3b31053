/*
 * Covers the SMS code screen and what a successful log-in opens. The countdown test moves the
 * looper's clock past the countdown, taps resend and waits for the server to hold a new code. The
 * dispatch tests call logIn for phones that the server sets up in different states: unregistered,
 * approved with one role, approved mole, and under review. Each checks the screen started and,
 * where relevant, the preferences the log-in stored.
 */
package com.evtara.sy.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evtara.sy.R;
import com.evtara.sy.constant.AppConstants;
import com.evtara.sy.mvp.ui.MainActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleActivity;
import com.evtara.sy.mvp.ui.start.LoginCodeActivity;
import com.evtara.sy.mvp.ui.start.LoginInfoActivity;
import com.evtara.sy.mvp.ui.start.SubmitStatusActivity;
import com.evtara.sy.util.SpManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J04 (the SMS code, sent on open and resent after the countdown) and J05 (log-in dispatch). */
public class LoginCodeActivityTest extends StartTestCase {

    @Test
    public void resendAfterCountdownSendsANewCode() {
        String phone = "13900000701";
        LoginCodeActivity activity = openCodeScreen(phone);
        // The code that opening the screen sent, kept to tell the resent code apart.
        String first = server.lastCode(phone);
        // 62 seconds of looper time runs past the countdown that opening started, which restores
        // the get-code label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals(activity.getString(R.string.get_code), activity.mTvGetCode.getText().toString());

        tap(activity.mTvGetCode);

        // != compares references, so the wait ends once lastCode returns a different String object
        // from the first one.
        waitFor(() -> server.lastCode(phone) != first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After only 300 ms the label already reads 59 seconds, the first value the restarted
        // countdown shows.
        assertEquals("重新获取（59s）", activity.mTvGetCode.getText().toString());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        // Entering the code is enough to send it; no button is tapped before the toast with the
        // server's message appears.
        openCodeScreen("13800000001").mEtInputCode.setText("00000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unregisteredPhoneGoesToRegistration() {
        Intent next = logIn("13900000702");
        // An unknown phone opens registration and takes the phone with it.
        assertEquals(LoginInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000702", next.getStringExtra("phone"));
    }

    @Test
    public void approvedSingleRoleLogsInToMain() {
        Intent next = logIn("13800000001");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(true, sp.getValue(AppConstants.isLoginKey, false));
        // A single-role account is stored as not a mole, alongside the log-in flag and the phone.
        assertEquals(false, sp.getValue(AppConstants.isMoleKey, true));
        assertEquals("13800000001", sp.getValue("USER_MOBILE", ""));
    }

    @Test
    public void approvedMoleLogsInToMoleHome() {
        Intent next = logIn("13800000002");
        assertEquals(MoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, SpManager.getInstance(RuntimeEnvironment.getApplication()).getValue(AppConstants.isMoleKey, false));
    }

    @Test
    public void phoneUnderReviewGoesToStatusPage() {
        Intent next = logIn("13800000004");
        assertEquals(SubmitStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000004", next.getStringExtra("phone"));
    }
}
