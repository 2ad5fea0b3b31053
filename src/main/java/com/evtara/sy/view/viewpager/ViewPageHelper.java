/*
 * Installs a new MScroller as a ViewPager's scroller by setting the pager's private mScroller
 * field through reflection, and keeps it for getScroller.
 */
package com.evtara.sy.view.viewpager;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Puts an {@link MScroller} into a ViewPager in place of its own Scroller, so that the pager's page
 * moves run through it.
 */
public class ViewPageHelper {

    private final MScroller scroller;

    public ViewPageHelper(ViewPager viewPager) {
        scroller = new MScroller(viewPager.getContext());
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Without that field the constructor fails with IllegalStateException instead of
            // leaving the pager's own scroller in place.
            throw new IllegalStateException("ViewPager has no mScroller field to replace", e);
        }
    }

    public MScroller getScroller() {
        return scroller;
    }
}
