/*
 * Builds the area picker and lets the main looper run so its three lists fill. It then taps a
 * province, a city and a district by their shown names and checks the codes and names handed back
 * in the result intent.
 */
package com.evtara.sy.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.evtara.sy.mvp.ui.start.SelAreaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** J08: province, city and district picked from area.json and handed back. */
public class SelAreaActivityTest extends StartTestCase {

    @Test
    public void pickedDistrictIsHandedBackWithItsProvinceAndCity() {
        SelAreaActivity activity = Robolectric.buildActivity(SelAreaActivity.class).setup().get();
        // The 200 ms idle lets work posted during setup finish before the first province and its
        // cities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The first province and its cities are shown before any tap.
        assertEquals("北京市", activity.provinceName);
        assertEquals(1, activity.mRecyclerMiddle.getAdapter().getItemCount());

        tapRow(activity.mRecyclerLeft, "广东省");
        // Tapping a province reloads the middle list with that province's cities, which is three
        // here against one before.
        assertEquals(3, activity.mRecyclerMiddle.getAdapter().getItemCount());
        tapRow(activity.mRecyclerMiddle, "深圳市");
        tapRow(activity.mRecyclerRight, "南山区");
        tap(activity.mTvConfirm);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // areaCode joins the three codes with commas in province, city, district order. areaName
        // joins the names with tabs.
        assertEquals("440000,440300,440305", result.getStringExtra("areaCode"));
        assertEquals("广东省\t深圳市\t南山区", result.getStringExtra("areaName"));
    }
}
