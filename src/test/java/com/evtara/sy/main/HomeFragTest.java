/*
 * Opens the home page, which is page 0 of the main pager, waits for its title to change from 首页,
 * then checks the texts, the chart data and the order and member lists. Chart data is read through
 * the charts' labels, values and barColor fields. The later tests also pass a hand-made bean to
 * HomeFrag, and they measure and draw the charts directly.
 */
package com.evtara.sy.main;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtara.sy.R;
import com.evtara.sy.mvp.model.entity.HomeChartDataBean;
import com.evtara.sy.mvp.ui.moduleA.HomeFrag;
import com.evtara.sy.view.chart.HorizontalChart;
import com.evtara.sy.view.chart.VerticalChart;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;

/** J12, J13: the home dashboard of the city role (Shenzhen) and its service / bill chart toggle. */
public class HomeFragTest extends MainScreenTestCase {

    private View home;

    private void openHome() {
        openMain();
        home = page(0);
        // 首页 is the text before the dashboard answer arrives, so any other name means the page has
        // loaded.
        waitFor(() -> !"首页".equals(text(R.id.mTvName)));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheAreasRecords() {
        openHome();
        assertEquals("市级服务中心", text(R.id.mTvName));
        assertEquals("广东省深圳市", text(R.id.mTvArea));
        assertEquals("4单", text(R.id.mTvHService));
        assertEquals("3人", text(R.id.mTvHVip));
        assertEquals("1463.5元", text(R.id.mTvHSum));
        VerticalChart service = home.findViewById(R.id.mServiceChart);
        // Labels and values line up by index: labels[i] goes with values[i].
        assertEquals(Arrays.asList("罗湖区", "福田区", "南山区", "宝安区"), service.labels);
        assertEquals(Arrays.asList(0f, 2f, 2f, 0f), service.values);
        HorizontalChart district = home.findViewById(R.id.mAreaChart);
        // HorizontalChart gets different counts from the service chart, and its labels are not
        // checked here.
        assertEquals(Arrays.asList(0f, 1f, 2f, 0f), district.values);
        LinearLayout orders = home.findViewById(R.id.mLlOrderContainer);
        assertEquals(4, orders.getChildCount());
        assertEquals("25%", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_order_ratio)).getText().toString());
        assertEquals(3, ((LinearLayout) home.findViewById(R.id.mLlVipContainer)).getChildCount());
    }

    @Test
    public void billTabSwapsTheLoadedDataset() {
        openHome();
        VerticalChart chart = home.findViewById(R.id.mServiceChart);
        tap(home.findViewById(R.id.mTvChartBill));
        // The bill tab switches to data that is already loaded, with no waiting, and changes the
        // bar colour.
        assertEquals(Arrays.asList(0f, 1229f, 235f, 0f), chart.values);
        assertEquals(Color.parseColor("#6AEBBF"), chart.barColor);
        tap(home.findViewById(R.id.mTvChartService));
        assertEquals(Arrays.asList(0f, 2f, 2f, 0f), chart.values);

        // The page shown again reloads; the chart keeps showing the selected bill tab's data.
        tap(home.findViewById(R.id.mTvChartBill));
        // Emptied by hand so that waitFor can tell when the reload's data arrives; the reload must
        // refill it with the bill values, not the service ones.
        chart.values.clear(); // so the reload's data shows when it comes
        tap(main.findViewById(R.id.nav_counts));
        // Leaving the home tab and coming back makes the page load again.
        tap(main.findViewById(R.id.nav_home));
        waitFor(() -> !chart.values.isEmpty());
        assertEquals(Arrays.asList(0f, 1229f, 235f, 0f), chart.values);
    }

    @Test
    public void figureWithoutSecondPartShowsItsFirst() {
        openHome();
        ((HomeFrag) main.pagerAdapter.getItem(0)).showHomeChartData(new Gson().fromJson(
                "{\"indexData\":{\"serviceNum\":\"128\",\"amount\":\"9,\"}}", HomeChartDataBean.class));
        assertEquals("128", text(R.id.mTvHService));
        assertEquals("9", text(R.id.mTvHSum));
    }

    @Test
    public void chartsDrawAgainOnceReAddedAndFillAScrollingSpace() {
        openHome();
        VerticalChart service = home.findViewById(R.id.mServiceChart);
        HorizontalChart district = home.findViewById(R.id.mAreaChart);
        for (View chart : Arrays.asList(service, district)) {
            // As a pager or list re-adds a page's view.
            ViewGroup parent = (ViewGroup) chart.getParent();
            int at = parent.indexOfChild(chart);
            parent.removeView(chart);
            parent.addView(chart, at);
            // What a vertical scroll container asks: any height, with its own as a hint.
            chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.UNSPECIFIED));
            assertEquals(800, chart.getMeasuredHeight());
        }
        // New data after the re-add. The test passes if drawing into the 1000 × 800 bitmap throws
        // nothing.
        service.setData(Arrays.asList(3f), Arrays.asList("福田区"), 20, Color.BLUE);
        district.setData(Arrays.asList(3f), Arrays.asList("福田区"), 5);
        Bitmap bitmap = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        service.draw(new Canvas(bitmap));
        district.draw(new Canvas(bitmap));
    }
}
