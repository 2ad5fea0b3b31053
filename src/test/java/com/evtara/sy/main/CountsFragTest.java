/*
 * Opens the statistics tab, which is page 1 of the main pager, and waits for its total to load. It
 * then checks how the month picker and the tag filter change the total and the row count.
 */
package com.evtara.sy.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.sy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J14: the statistics page, its month picker and tag filter, for the city role (Shenzhen). */
public class CountsFragTest extends MainScreenTestCase {

    private View counts;

    private void openCounts() {
        openMain();
        tap(main.findViewById(R.id.nav_counts));
        counts = page(1);
        // ¥0 is what the total shows before the answer arrives, so waiting for any other text
        // waits for the load.
        waitFor(() -> !"¥0".equals(sum()));
    }

    private String sum() {
        return ((TextView) counts.findViewById(R.id.tv_sumAmount)).getText().toString();
    }

    private int rows() {
        return ((RecyclerView) counts.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void listShowsSumAndOneRowPerTag() {
        openCounts();
        assertEquals("¥1463.5", sum());
        assertEquals(4, rows());
    }

    @Test
    public void monthPickerReloadsThatMonth() {
        openCounts();
        tap(counts.findViewById(R.id.tv_date));
        // Row 1 of the first column and row 0 of the second; the page must then show 2024年1月 and a
        // total of ¥200.
        pick(1, 0);
        waitFor(() -> "¥200".equals(sum()));
        assertEquals("2024年1月", ((TextView) counts.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void filterDialogReloadsWithCheckedTags() {
        openCounts();
        tap(counts.findViewById(R.id.tv_filter));
        View sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        RecyclerView tags = sheet.findViewById(R.id.recycler);
        // Measured with UNSPECIFIED specs and laid out at 1000 × 2000, so the dialog's list
        // creates its rows before getChildAt(0).
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 2000);
        tap(tags.getChildAt(0));
        tap(sheet.findViewById(R.id.tv_confirm));
        // Tapping the first tag leaves three rows and lowers the total by 35, from 1463.5 to
        // 1428.5.
        waitFor(() -> "¥1428.5".equals(sum()));
        assertEquals(3, rows());
    }
}
