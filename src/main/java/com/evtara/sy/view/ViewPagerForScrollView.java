/*
 * Sizes a ViewPager to the height of one registered page. setObjectForPosition stores pages in a
 * map by position. resetHeight records which position to use and asks for a new layout. onMeasure
 * measures that page at the given width with no height limit and fixes the pager at that page's
 * height.
 */
package com.evtara.sy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager (e.g. inside a ScrollView) that is as tall as the page it shows. Each page registers
 * its view with {@link #setObjectForPosition}; {@link #resetHeight} picks the page whose height
 * counts.
 */
public class ViewPagerForScrollView extends ViewPager {

    private final Map<Integer, View> pages = new HashMap<>();
    /**
     * Starts at 0, so a view registered for position 0 sets the height before resetHeight is ever
     * called.
     */
    private int current;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        // Registering a position again replaces its view.
        pages.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(current);
        // With no view stored for the current position, the incoming height spec is used
        // unchanged.
        if (page != null) {
            // UNSPECIFIED lets the page report its full content height rather than the space the
            // parent offers.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
