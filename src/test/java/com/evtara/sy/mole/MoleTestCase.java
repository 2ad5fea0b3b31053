/*
 * Adds snackbar helpers for the mole screens' tests on top of the shared app test base. One reads
 * the material snackbar's text from an activity's view tree. The other steps the main looper until
 * that text appears or ten wall-clock seconds pass.
 */
package com.evtara.sy.mole;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.evtara.sy.AppTestCase;

import java.time.Duration;

/** Helpers of the mole screens' tests. */
abstract class MoleTestCase extends AppTestCase {

    /** The text of the snackbar that the activity shows, or null. */
    static String snackbar(Activity a) {
        // The id belongs to the material library's snackbar layout, so this finds the text view
        // only while a snackbar is attached to this activity.
        TextView text = a.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Runs the main looper, with its clock, until the activity shows a snackbar with this text: a
     * snackbar still showing, here or on an earlier screen, first leaves with its animation.
     */
    static void awaitSnackbar(Activity a, String text) {
        // The limit is measured in wall-clock time. Each step advances the looper's clock by 100
        // ms, so a snackbar animation gets many steps before the loop gives up.
        long end = System.currentTimeMillis() + 10000;
        while (!text.equals(snackbar(a))) {
            // On failure, the message reports the snackbar text actually showing, or null.
            assertTrue("snackbar: " + snackbar(a), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
