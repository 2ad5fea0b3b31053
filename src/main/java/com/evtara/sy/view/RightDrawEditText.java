/*
 * Turns the right compound drawable of an EditText into a button. onTouchEvent checks each
 * finger-up event against the strip that drawable occupies. When a listener is set, it calls the
 * listener and consumes the event; every other touch gets the normal EditText handling.
 */
package com.evtara.sy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose right compound drawable (e.g. a search icon) acts as a button: a tap that ends
 * on it calls the listener given to {@link #setDrawableRightClick}.
 */
public class RightDrawEditText extends AppCompatEditText {

    public interface DrawableRightClickListener {
        void onDrawableRightClick();
    }

    /**
     * Null until set; while null, taps on the drawable act like ordinary taps on the text.
     */
    private DrawableRightClickListener drawableRightClick;

    public RightDrawEditText(Context context) {
        super(context);
    }

    public RightDrawEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightDrawEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableRightClick(DrawableRightClickListener listener) {
        drawableRightClick = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && drawableRightClick != null) {
            Drawable right = getCompoundDrawables()[2];
            // The strip spans the drawable's width plus the right padding, measured from the right
            // edge; width 500, padding 16 and icon 48 give x >= 436. Only where the finger lifts
            // is checked.
            if (right != null && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                drawableRightClick.onDrawableRightClick();
                // Returning true keeps the EditText's own handling from also processing this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
