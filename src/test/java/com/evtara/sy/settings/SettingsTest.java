/*
 * Covers the settings screen after a city-role log-in: the contact sheet with its chat and call
 * actions, the agreement rows, logout and the version screen. openSettings runs before every test.
 * The sheet appears only after the presenter's audit-status request returns, so openContactSheet
 * waits for the dialog. The private tap, start and openedPage helpers turn a row id into the
 * screen it opens. The logout test then builds WelcomeActivity to check that the cleared log-in
 * sends it to the phone log-in.
 */
package com.evtara.sy.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evtara.sy.AppTestCase;
import com.evtara.sy.R;
import com.evtara.sy.constant.AppConstants;
import com.evtara.sy.mvp.ui.moduleC.SettingActivity;
import com.evtara.sy.mvp.ui.moduleC.VersionActivity;
import com.evtara.sy.mvp.ui.start.LoginPhoneActivity;
import com.evtara.sy.mvp.ui.start.WelcomeActivity;
import com.evtara.sy.util.SpManager;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J29-J33: the settings screen, opened after a city-role log-in. */
public class SettingsTest extends AppTestCase {
    private SettingActivity settings;

    @Before
    public void openSettings() {
        // Every test needs a logged-in city account before the screen is built.
        loginAs("13800000001", 9);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void tap(int id) {
        tap(settings.findViewById(id));
    }

    private static <T extends Activity> T start(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Asserts the started class before building it, so a wrong target fails here and not
        // through a bad cast.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String openedPage(int row) {
        tap(row);
        return openedPage(nextStarted());
    }

    /** Taps the contact row; the sheet opens with the audit status that the presenter fetched. */
    private Dialog openContactSheet() {
        tap(R.id.rl_audit_status);
        // The dialog appears only after the audit status arrives, so the test waits for it instead
        // of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void contactSheetStartsChatWithStoredUser() {
        Dialog sheet = openContactSheet();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_start_kf).getVisibility());
        assertEquals("呼叫 400-000-0000", ((TextView) sheet.findViewById(R.id.tv_phone)).getText().toString());

        sheet.findViewById(R.id.tv_start_kf).performClick();
        // The uid and name are read from the same preferences the sheet uses, so the expectations
        // follow whatever the log-in stored.
        String uid = String.valueOf(SpManager.getInstance(settings).getValue("USER_UID", 0));
        String name = (String) SpManager.getInstance(settings).getValue("USER_NAME", "");
        // The chat user name is the stored name, two dashes and the uid; the user id is the uid
        // alone.
        assertEquals(name + "--" + uid, KfStartHelper.getInstance().userName);
        assertEquals(uid, KfStartHelper.getInstance().userId);
        // The log-in phone is passed to the chat as a user parameter under that key.
        assertEquals("13800000001", IMChatManager.getInstance().userParams.optString("事业部手机号"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void contactSheetCallDials() {
        Dialog sheet = openContactSheet();
        // CALL_PHONE is granted before the tap, so the call path is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        sheet.findViewById(R.id.tv_phone).performClick();
        // Idling runs the work the click posted, which starts the dial intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void privacyRowShowsItsPage() {
        assertEquals("隐私协议 https://h5.app.example/agreement/divisionPrivacy", openedPage(R.id.rl_privacy));
    }

    @Test
    public void cancelAccountRowShowsItsPage() {
        assertEquals("账号注销 https://h5.app.example/agreement/divisionCancelAccount", openedPage(R.id.tv_cancel_account));
    }

    @Test
    public void logoutClearsLoginAndReturnsToLogIn() {
        tap(R.id.tv_call_service);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        SpManager sp = SpManager.getInstance(settings);
        // Reading with a default of true means the wait ends only once false is actually stored.
        waitFor(() -> !(Boolean) sp.getValue(AppConstants.isLoginKey, true));
        // The default x makes this fail if the key were removed; the token must remain stored, set
        // to empty.
        assertEquals("", sp.getValue("none", "x"));
        assertEquals(LoginPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // WelcomeActivity moves on after a delay; 2500 ms covers it, and with no log-in stored it
        // goes to the phone log-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(LoginPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void versionScreenShowsManifestVersion() {
        tap(R.id.rl_version);
        // The version label has a tab between the word and the version name.
        assertEquals("Version\t1.0.0", start(VersionActivity.class).mTvVersion.getText().toString());
    }
}
