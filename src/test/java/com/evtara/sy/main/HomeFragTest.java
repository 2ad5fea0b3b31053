package com.evtara.sy.main;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtara.sy.R;
import com.evtara.sy.view.chart.HorizontalChart;
import com.evtara.sy.view.chart.VerticalChart;

import org.junit.Test;

import java.util.Arrays;

/** J12, J13: the home dashboard of the city role (Shenzhen) and its service / bill chart toggle. */
public class HomeFragTest extends MainScreenTestCase {

    private View home;

    private void openHome() {
        openMain();
        home = page(0);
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
        assertEquals(Arrays.asList("罗湖区", "福田区", "南山区", "宝安区"), service.labels);
        assertEquals(Arrays.asList(0f, 2f, 2f, 0f), service.values);
        HorizontalChart district = home.findViewById(R.id.mAreaChart);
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
        assertEquals(Arrays.asList(0f, 1229f, 235f, 0f), chart.values);
        assertEquals(Color.parseColor("#6AEBBF"), chart.barColor);
        tap(home.findViewById(R.id.mTvChartService));
        assertEquals(Arrays.asList(0f, 2f, 2f, 0f), chart.values);
    }
}
