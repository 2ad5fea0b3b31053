/*
 * Caps the height of a RecyclerView at three fifths of the display height by rewriting the height
 * spec before normal measuring. A height given exactly passes through untouched.
 */
package com.evtara.sy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that wraps its content but grows no taller than 60% of the screen; beyond that it
 * scrolls. A fixed or match_parent height is kept as given.
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Only AT_MOST and UNSPECIFIED specs are rewritten.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // Integer arithmetic: a 2400 px tall display gives 2400 * 3 / 5 = 1440.
            int maxHeight = getResources().getDisplayMetrics().heightPixels * 3 / 5;
            if (MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST) {
                // A smaller limit from the parent wins; AT_MOST 1000 against a cap of 1440 gives
                // 1000.
                maxHeight = Math.min(maxHeight, MeasureSpec.getSize(heightSpec));
            }
            // AT_MOST lets a short list stay shorter than the cap instead of being stretched to
            // it.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
