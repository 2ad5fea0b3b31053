/*
 * Each test sets login flags in SharedPreferences, runs the splash and checks which activity it
 * started. Because resetApp creates a fresh SpManager, a test that stores nothing behaves as a
 * fresh install.
 */
package com.evtara.sy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evtara.sy.constant.AppConstants;
import com.evtara.sy.mvp.ui.MainActivity;
import com.evtara.sy.mvp.ui.moduleMole.MoleActivity;
import com.evtara.sy.mvp.ui.start.LoginPhoneActivity;
import com.evtara.sy.mvp.ui.start.WelcomeActivity;
import com.evtara.sy.util.SpManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** J01: the splash routes by the stored login. */
public class WelcomeActivityTest extends AppTestCase {

    /**
     * 2.5 s of looper time covers the splash delay, and the route is read from Robolectric's
     * record of started activities.
     */
    private String routeAfterSplash() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void freshInstallGoesToPhoneLogin() {
        assertEquals(LoginPhoneActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void storedLoginGoesToMain() {
        SpManager.getInstance(RuntimeEnvironment.getApplication()).putValue(AppConstants.isLoginKey, true);
        assertEquals(MainActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void storedMoleLoginGoesToMole() {
        SpManager sp = SpManager.getInstance(RuntimeEnvironment.getApplication());
        sp.putValue(AppConstants.isLoginKey, true);
        // With both flags set, the mole flag wins over the plain login that goes to MainActivity.
        sp.putValue(AppConstants.isMoleKey, true);
        assertEquals(MoleActivity.class.getName(), routeAfterSplash());
    }
}
