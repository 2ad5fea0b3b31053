package com.evtara.sy.main;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.sy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J14: the statistics page, its month picker and tag filter, for the city role (Shenzhen). */
public class CountsFragTest extends MainScreenTestCase {

    private View counts;

    private void openCounts() {
        openMain();
        tap(main.findViewById(R.id.nav_counts));
        counts = page(1);
        waitFor(() -> !"¥0".equals(sum()));
    }

    private String sum() {
        return ((TextView) counts.findViewById(R.id.tv_sumAmount)).getText().toString();
    }

    private int rows() {
        return ((RecyclerView) counts.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    /** Opens the month picker, taps the year and month rows and confirms. */
    private void pickMonth(int yearRow, int monthRow) {
        tap(counts.findViewById(R.id.tv_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), found);
        ListView years = (ListView) found.get(1);
        ListView months = (ListView) found.get(2);
        years.performItemClick(null, yearRow, yearRow);
        months.performItemClick(null, monthRow, monthRow);
        tap(found.get(0));
    }

    /** The confirm text, then the two wheel columns, in view order. */
    private static void collect(View view, List<View> found) {
        if (view instanceof ListView) {
            found.add(view);
            return;
        }
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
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
        pickMonth(1, 0);
        waitFor(() -> "¥200".equals(sum()));
        assertEquals("2024年1月", ((TextView) counts.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void monthWithoutOrdersShowsEmpty() {
        openCounts();
        pickMonth(2, 0);
        waitFor(() -> "¥0".equals(sum()));
        assertEquals(0, rows());
    }

    @Test
    public void filterDialogReloadsWithCheckedTags() {
        openCounts();
        tap(counts.findViewById(R.id.tv_filter));
        View sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        RecyclerView tags = sheet.findViewById(R.id.recycler);
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 2000);
        tap(tags.getChildAt(0));
        tap(sheet.findViewById(R.id.tv_confirm));
        waitFor(() -> "¥1428.5".equals(sum()));
        assertEquals(3, rows());
    }
}
