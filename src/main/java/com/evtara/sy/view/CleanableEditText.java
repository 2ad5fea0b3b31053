/*
 * Adds a clear button to an AppCompatEditText. init picks the icon once. A text watcher and
 * onFocusChanged then both call updateClearIcon, which puts the icon into the right drawable slot
 * only while the field is focused and non-empty. onTouchEvent treats a finger lifted over whatever
 * sits in that slot as a request to clear the field.
 */
package com.evtara.sy.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText that shows a clear icon at its right end while it has focus and text; tapping the
 * icon empties the field. The icon is the right drawable from the layout, or the platform's clear
 * icon when none is set.
 */
public class CleanableEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of getCompoundDrawables is the right drawable; one set in the layout keeps the
        // bounds it already has.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) getTextSize();
            // The fallback icon gets square bounds as wide as the text size in pixels, because
            // setCompoundDrawables, unlike its WithIntrinsicBounds variant, relies on bounds that
            // are already set.
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state: the field has no focus yet, so no icon is shown.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // The other three drawables are read back and passed through unchanged, so only the right
        // slot changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && right != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            // Returning true keeps super from seeing this ACTION_UP; the emptied text then hides
            // the icon through the watcher.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
