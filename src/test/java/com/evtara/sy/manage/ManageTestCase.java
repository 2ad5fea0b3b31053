/*
 * Shared helpers for the management-list tests. openFromMine builds MainActivity, clicks a profile
 * row, finds among the started intents the one for the wanted screen and builds that screen,
 * returning once its list has rows. The other helpers read the RecyclerView with id recycler, its
 * rows and texts, and drive the search box and the pull-down gesture with synthetic touch events.
 * Callers log in first, since openFromMine does not.
 */
package com.evtara.sy.manage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.sy.AppTestCase;
import com.evtara.sy.R;
import com.evtara.sy.mvp.ui.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Area helpers: open a management list from MineFrag's row as the user does, and drive its views. */
abstract class ManageTestCase extends AppTestCase {

    /** Opens Main as the logged-in user, taps the Mine page's row and opens the screen that it starts. */
    protected static <T extends Activity> T openFromMine(int rowId, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(rowId).performClick();
        T activity = Robolectric.buildActivity(screen, started(screen)).setup().get();
        // Returns only once the first page is in, so callers can read rows at once; a screen whose
        // list stays empty never meets this condition.
        waitFor(() -> rows(activity) > 0);
        return activity;
    }

    /** The next started intent for the given screen (intents for other screens are passed over). */
    protected static Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        // Skips intents for other classes and stops at null when none are left, which the assert
        // then reports by the screen's simple name.
        while (intent != null && !screen.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted();
        }
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return intent;
    }

    /** Taps the list's row and opens the detail screen that the tap starts. */
    protected static <T extends Activity> T tapRow(Activity list, int position, Class<T> detail) {
        // Clicking the row must start the detail screen; its intent is found among started intents
        // by class and used to build that screen.
        row(list(list), position).performClick();
        Intent intent = started(detail);
        return Robolectric.buildActivity(detail, intent).setup().get();
    }

    protected static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler);
    }

    protected static int rows(Activity activity) {
        // Counts the adapter's items, not the views laid out, so rows off screen count too.
        return list(activity).getAdapter().getItemCount();
    }

    protected static String rowText(Activity activity, int position, int viewId) {
        return text(row(list(activity), position), viewId);
    }

    protected static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** Types into the search box and taps its right-hand (search) icon. */
    protected static void searchByIcon(Activity activity, String text) {
        EditText search = activity.findViewById(R.id.et_search);
        search.setText(text);
        // x sits 2 px left of the right padding edge, where the search icon is drawn; for example
        // width 300 and right padding 40 give x = 258, with y fixed at 5.
        float x = search.getWidth() - search.getPaddingRight() - 2;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms later at the same point, sharing one down time, make a tap.
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        search.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Types into the search box and presses the keyboard's search action. */
    protected static void searchByKeyboard(Activity activity, String text) {
        EditText search = activity.findViewById(R.id.et_search);
        search.setText(text);
        // Calls the editor action directly with the search action code instead of going through a
        // keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Drags the list down from its top, as a pull to refresh. */
    protected static void pullToRefresh(Activity activity) {
        RecyclerView list = list(activity);
        // Scrolls to the top and lets 100 ms pass so the drag starts from the list's head.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 20, 0));
        // Five moves in 60 px steps from y = 60 to y = 300, each stamped y ms after the down, then
        // a release at y = 300 after 400 ms: a 280 px drag down from the start at y = 20.
        for (int y = 60; y <= 300; y += 60) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 50, 300, 0));
    }
}
