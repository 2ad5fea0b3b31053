/*
 * Draws a single line of text with a Paint and shifts it left by speed pixels each frame through a
 * Runnable that posts itself again. setScroll starts and stops that loop, and attach and detach
 * restart or cancel it, so no steps run while the view is off the window. offsetX is the x of the
 * text's left edge: setText puts it at the right edge, and step moves it back there once the whole
 * text has passed the left edge.
 */
package com.evtara.sy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One line of text that runs from right to left, over and over, while scrolling is on. The text
 * size is in pixels and the speed in pixels per frame (about 60 frames a second).
 */
public class MarqueeTextView extends View {

    /**
     * Delay between steps; speed 2 moves the text 2 px per step, roughly 120 px a second.
     */
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float speed = 1f;
    /**
     * Starts at 0, so until setText runs the text begins at the left edge.
     */
    private float offsetX;
    private boolean scrolling;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            offsetX -= speed;
            // Once the text has left on the left, it comes back in from the right edge.
            if (offsetX < -paint.measureText(text)) {
                offsetX = getWidth();
            }
            invalidate();
            // Checking the flag here ends the loop when scrolling has been turned off while this
            // step was pending.
            if (scrolling) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default size is 14 sp, turned into pixels with the display's scaled density.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextSize(float px) {
        paint.setTextSize(px);
        // A new size changes the measured height, hence requestLayout as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTextSpeed(float pxPerFrame) {
        speed = pxPerFrame;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        // New text restarts at the right edge; before the first layout getWidth() is 0, so it
        // starts at the left edge instead.
        offsetX = getWidth();
        invalidate();
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScroll(boolean scroll) {
        // Repeating the current value does nothing, so a running loop is never posted twice.
        if (scroll == scrolling) {
            return;
        }
        scrolling = scroll;
        // Clears any pending step before posting, so at most one step is ever queued.
        removeCallbacks(step);
        if (scroll) {
            postDelayed(step, FRAME_MS);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The height is the font's ascent-to-descent span plus vertical padding; ascent -37 and
        // descent 10 give ceil(47) = 47 px before padding. The width takes what the parent offers.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so height 60, descent 10 and ascent -37
        // give a baseline of (60 - 10 + 37) / 2 = 43.5.
        float baseline = (getHeight() - metrics.descent - metrics.ascent) / 2f;
        canvas.drawText(text, offsetX, baseline, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any leftover step before posting again, so reattaching never queues a second
        // loop.
        removeCallbacks(step);
        if (scrolling) {
            postDelayed(step, FRAME_MS);
        }
    }
}
