/*
 * Scroller whose scrolls can be made to finish at once. While disableDuration is set, startScroll
 * passes a zero duration; otherwise it keeps the requested one. By default it eases with a quintic
 * curve.
 */
package com.evtara.sy.view.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class MScroller extends Scroller {

    public boolean disableDuration;

    public MScroller(Context context) {
        this(context, smoothInterpolator);
    }

    public static final Interpolator smoothInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Ease-out curve (t-1)^5 + 1: 0 at t=0, 1 at t=1 and 0.96875 at t=0.5, so most of the
            // motion comes early.
            t -= 1.0f;
            return (t * t * t * t * t + 1);
        }
    };

    public MScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDisableDuration(boolean disableDuration){
        this.disableDuration=disableDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A zero duration makes the scroll land on its end at the first update.
        if (disableDuration){
            super.startScroll(startX, startY, dx, dy, 0);
        }else {
            super.startScroll(startX, startY, dx, dy, duration);
        }

    }
}
