/*
 * Tests the photo viewer. show builds it with three image entries and a start position; the
 * counter reads position + 1 over the count and follows page changes. assertClosesOn builds a
 * fresh viewer each time and checks that a click, a tap away from the drawn image, or back
 * finishes it. A viewer opened with no extras must also finish on back.
 */
package com.evtara.sy.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evtara.sy.AppTestCase;
import com.evtara.sy.constant.ImgOptionEntity;
import com.evtara.sy.mvp.ui.PhotosShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Consumer;

/** J53: the photo viewer pages with a counter and closes on a tap or back. */
public class PhotosShowActivityTest extends AppTestCase {

    private static PhotosShowActivity show(int position) {
        ArrayList<ImgOptionEntity> urls = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // The three entries point at photo1 to photo3 on the local server.
            urls.add(new ImgOptionEntity("http://localhost:18080/photo" + i + ".png", 10 * i, 100, 60, 60));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotosShowActivity.class)
                .putExtra("position", position).putParcelableArrayListExtra("urls", urls);
        return Robolectric.buildActivity(PhotosShowActivity.class, intent).setup().get();
    }

    private static void assertClosesOn(Consumer<PhotosShowActivity> action) {
        PhotosShowActivity viewer = show(0);
        action.accept(viewer);
        // Runs 300 ms of main-looper time so a delayed finish has happened before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void pagesWithCounterAndClosesOnTapOrBack() {
        PhotosShowActivity viewer = show(1);
        assertEquals(1, viewer.imgListVp.getCurrentItem());
        // Position 1 shows as 2/3: the counter is one-based.
        assertEquals("2/3", viewer.imageNumTv.getText().toString());
        viewer.imgListVp.setCurrentItem(2);
        assertEquals("3/3", viewer.imageNumTv.getText().toString());

        // Every close check starts from its own viewer at show(0), so one close cannot affect the
        // next.
        assertClosesOn(v -> v.currentPhoto.performClick());
        assertClosesOn(v -> {
            // A tap where no image is drawn.
            long now = SystemClock.uptimeMillis();
            // A DOWN and an UP 50 ms apart at the same corner point make a tap.
            v.currentPhoto.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            v.currentPhoto.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        });
        assertClosesOn(PhotosShowActivity::onBackPressed);

        // Opened without images, back just closes it.
        PhotosShowActivity empty = Robolectric.buildActivity(PhotosShowActivity.class).setup().get();
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
    }
}
