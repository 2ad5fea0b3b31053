/*
 * Logs in as a phone that has two roles and builds the role screen from the exact intent that
 * log-in started. It then picks each role card in turn on the same activity and checks which home
 * activity follows and what isMoleKey holds.
 */
package com.evtara.sy.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.evtara.sy.constant.AppConstants;
import com.evtara.sy.mvp.ui.MainActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleActivity;
import com.evtara.sy.mvp.ui.start.LoginRoleActivity;
import com.evtara.sy.util.SpManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J06: an account with two roles picks either card and logs in with that role. */
public class LoginRoleActivityTest extends StartTestCase {

    @Test
    public void eitherRoleCardLogsInWithItsRole() {
        // logIn types the code the server issued and returns the next started intent. For this
        // phone that intent is the role chooser.
        Intent roles = logIn("13800000003");
        assertEquals(LoginRoleActivity.class.getName(), roles.getComponent().getClassName());
        LoginRoleActivity activity = Robolectric.buildActivity(LoginRoleActivity.class, roles).setup().get();
        assertEquals("省级事业部", activity.mTvTypeContent1.getText().toString());
        assertEquals("“鼹鼠”", activity.mTvTypeContent2.getText().toString());
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());

        tap(activity.mRlItem2);
        // Only the tapped card shows its flag, which is how the selection is shown before it is
        // confirmed.
        assertEquals(View.VISIBLE, activity.mIvFlag2.getVisibility());
        tap(activity.findViewById(com.evtara.sy.R.id.tv_confirm));
        assertEquals(MoleActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // The value is read with a default of false, so a value that was never stored would fail
        // this check.
        assertEquals(true, sp.getValue(AppConstants.isMoleKey, false));

        // The same screen is reused. Choosing the first card after the second must overwrite
        // isMoleKey, and the default of true below makes a missing value fail.
        tap(activity.mRlItem1);
        tap(activity.findViewById(com.evtara.sy.R.id.tv_confirm));
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals(false, sp.getValue(AppConstants.isMoleKey, true));
    }
}
