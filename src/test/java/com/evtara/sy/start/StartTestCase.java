/*
 * Adds to AppTestCase the steps the log-in screen tests share. openCodeScreen builds the code
 * screen and waits for the server to issue a fresh code. logIn types that code and uses
 * awaitStarted to hand back the screen the app opens after log-in. tapRow finds a list row by its
 * shown title.
 */
package com.evtara.sy.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.sy.AppTestCase;
import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.start.LoginCodeActivity;


import org.robolectric.Robolectric;

import java.time.Duration;

/** Log-in screens' tests: taps as a user makes them, seconds apart. */
public abstract class StartTestCase extends AppTestCase {

    /** Taps the row of the list that shows the name, once the list has been laid out. */
    protected static void tapRow(RecyclerView list, String name) {
        // The 100 ms idle lets the RecyclerView lay out its rows. getChildCount counts only
        // attached rows, so a name that is scrolled out of view is reported as not shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row is expected to hold R.id.tv_title. A row without it makes title null, and
            // the loop then throws.
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (name.equals(title.getText().toString())) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /** Waits for the app to start its next activity (after a request's answer) and returns it. */
    protected static Intent awaitStarted() {
        // A one-element array lets the lambda keep the intent it polled, since a local captured by
        // a lambda must be effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Opens the code screen for the phone and waits until the stand-in has issued a new code. */
    protected static LoginCodeActivity openCodeScreen(String phone) {
        // The old code is read before the screen is built, because building the screen is what
        // asks for a new code. Read afterwards, it could already be the new code, and the wait
        // below would never see a change.
        String before = server.lastCode(phone);
        LoginCodeActivity activity = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        // Each issued code is a new String, so identity tells a new code from the one before.
        waitFor(() -> server.lastCode(phone) != before);
        return activity;
    }

    /** On the code screen, types the code that the SMS delivered; returns the screen it opens. */
    protected static Intent logIn(String phone) {
        // No button is tapped after the code is typed, so log-in has to follow from setting the
        // text alone.
        openCodeScreen(phone).mEtInputCode.setText(server.lastCode(phone));
        return awaitStarted();
    }
}
