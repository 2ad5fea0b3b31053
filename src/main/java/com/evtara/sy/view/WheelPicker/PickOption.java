/*
 * Holds the look of a DataPicker dialog as package-private fields that DataPicker reads directly.
 * A Builder starts from defaults, turning 16 sp text, 10 dp row padding and 15 dp title padding
 * into pixels for the given context's display. Each setter overrides one value and returns the
 * builder. build copies every field into a new PickOption, so later builder changes don't reach an
 * option that is already built.
 */
package com.evtara.sy.view.WheelPicker;

import android.content.Context;
import android.util.TypedValue;

/**
 * How a {@link DataPicker} dialog looks: the rows of its columns and its title bar (cancel, title,
 * confirm). Sizes are in pixels, colours are ARGB ints. Made through {@link #newBuilder(Context)}.
 */
public class PickOption {

    /**
     * Also decides each column's height and where the starting row is placed: visibleItemCount / 2
     * rows from the top.
     */
    int visibleItemCount;
    /**
     * Used for each column whose starting index show() doesn't supply; DataPicker clamps it into
     * that column.
     */
    int selectedIndex;
    /**
     * Applied with COMPLEX_UNIT_PX, so no further scaling happens.
     */
    int itemTextSize;
    int itemTextColor;
    int selectedItemTextColor;
    int itemLineColor;
    int dividerHeight;
    int itemSpace;
    int itemPadding;
    int titlePadding;
    /**
     * 0 means no background resource is set on the title bar.
     */
    int titleBackgroundResource;
    String cancelText;
    String titleText;
    String confirmText;
    int cancelColor;
    int titleTextColor;
    int confirmColor;

    /**
     * Only Builder.build calls this; it copies each value once.
     */
    PickOption(Builder builder) {
        visibleItemCount = builder.visibleItemCount;
        selectedIndex = builder.selectedIndex;
        itemTextSize = builder.itemTextSize;
        itemTextColor = builder.itemTextColor;
        selectedItemTextColor = builder.selectedItemTextColor;
        itemLineColor = builder.itemLineColor;
        dividerHeight = builder.dividerHeight;
        itemSpace = builder.itemSpace;
        itemPadding = builder.itemPadding;
        titlePadding = builder.titlePadding;
        titleBackgroundResource = builder.titleBackgroundResource;
        cancelText = builder.cancelText;
        titleText = builder.titleText;
        confirmText = builder.confirmText;
        cancelColor = builder.cancelColor;
        titleTextColor = builder.titleTextColor;
        confirmColor = builder.confirmColor;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        /**
         * Five rows at a time; integer division places the start row 2 rows from the top.
         */
        int visibleItemCount = 5;
        int selectedIndex = 0;
        int itemTextSize;
        int itemTextColor = 0xFF666666;
        int selectedItemTextColor = 0xFF222222;
        int itemLineColor = 0xFFEEEEEE;
        int dividerHeight = 1;
        int itemSpace = 0;
        int itemPadding;
        int titlePadding;
        int titleBackgroundResource = 0;
        /**
         * Cancel and confirm have fixed default labels; the title defaults to empty.
         */
        String cancelText = "取消";
        String titleText = "";
        String confirmText = "确定";
        int cancelColor = 0xFF999999;
        int titleTextColor = 0xFF222222;
        int confirmColor = 0xFF222222;

        Builder(Context context) {
            // Converted once, here, with the context's display metrics; at density 3 and font
            // scale 1, 16 sp becomes 48 px, 10 dp becomes 30 and 15 dp becomes 45.
            itemTextSize = px(context, TypedValue.COMPLEX_UNIT_SP, 16);
            itemPadding = px(context, TypedValue.COMPLEX_UNIT_DIP, 10);
            titlePadding = px(context, TypedValue.COMPLEX_UNIT_DIP, 15);
        }

        private static int px(Context context, int unit, float value) {
            // applyDimension returns a float and the cast truncates it: 10 dp at density 2.625 is
            // 26.25, kept as 26.
            return (int) TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
        }

        /** Rows shown at once in each column. */
        public Builder setVisibleItemCount(int count) {
            // The column height is this count times the row height, so 0 gives zero-height
            // columns.
            visibleItemCount = count;
            return this;
        }

        /** Row picked at first in a column for which show() is given no index. */
        public Builder setSelectedIndex(int index) {
            // The value may be out of range; DataPicker clamps it per column, so 9 in a 3-row
            // column becomes 2.
            selectedIndex = index;
            return this;
        }

        public Builder setItemTextSize(int px) {
            // Pixels, not sp: the value is used as given, with no scaling.
            itemTextSize = px;
            return this;
        }

        public Builder setItemTextColor(int color) {
            itemTextColor = color;
            return this;
        }

        public Builder setSelectedItemTextColor(int color) {
            // Drawn on the checked row of each column; itemTextColor is used for the rest.
            selectedItemTextColor = color;
            return this;
        }

        /** Colour of the line between rows. */
        public Builder setItemLineColor(int color) {
            itemLineColor = color;
            return this;
        }

        /** Thickness of the line between rows; 0 draws none. */
        public Builder setDividerHeight(int px) {
            // Also added once per visible row to the column height.
            dividerHeight = px;
            return this;
        }

        /** Extra space between rows, split above and below each row's text. */
        public Builder setItemSpace(int px) {
            // Halved with integer division, so an odd value loses 1 px: 5 gives 2 above and 2
            // below.
            itemSpace = px;
            return this;
        }

        /** Padding around each row's text. */
        public Builder setItemPadding(int px) {
            // Applied on all four sides, with itemSpace / 2 added at the top and bottom.
            itemPadding = px;
            return this;
        }

        public Builder setTitlePadding(int px) {
            // The same value pads all four sides of the title bar.
            titlePadding = px;
            return this;
        }

        /** Drawable resource for the title bar's background; 0 keeps none. */
        public Builder setTitleBackgroundResource(int resId) {
            titleBackgroundResource = resId;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setConfirmText(String text) {
            confirmText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder setConfirmColor(int color) {
            confirmColor = color;
            return this;
        }

        public PickOption build() {
            // Copies the current values, so the builder can be changed and built again for another
            // option.
            return new PickOption(this);
        }
    }
}
