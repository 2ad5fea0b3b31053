/*
 * Builds a picker dialog in code: a title bar of cancel, title and confirm texts above a row of
 * ListViews, one per column, all styled from a PickOption. Each ListView uses single-choice mode,
 * so its checked position is the picked row. A tap checks a row and recolours the rows, and
 * confirm reads each checked position, dismisses the dialog and passes indexes, texts and the
 * given columns to the listener. The dialog sits full width at the bottom of the screen on a
 * transparent window background.
 */
package com.evtara.sy.view.WheelPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with one scrolling column per list of strings, a title, cancel and confirm.
 * Tapping a row picks it in its column; confirm hands the picked rows to the listener.
 */
public class DataPicker {

    public interface OnDataPickListener {
        /**
         * @param selectedIndexes the picked row of each column, in column order
         * @param selectedValues  the text of those rows
         * @param columns         the columns the rows were picked from
         */
        void onDataPick(List<Integer> selectedIndexes, List<String> selectedValues, List<List<String>> columns);
    }

    /**
     * @param selectedIndexes the row to start on in each column; null, or missing entries, start on
     *                        the option's selected index
     */
    public static void show(Context context, List<Integer> selectedIndexes, List<List<String>> columns,
                            PickOption option, OnDataPickListener listener) {
        // A new dialog and new views are built on every call; nothing carries over between calls.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        // The same title padding goes on all four sides.
        titleBar.setPadding(option.titlePadding, option.titlePadding, option.titlePadding, option.titlePadding);
        if (option.titleBackgroundResource != 0) {
            titleBar.setBackgroundResource(option.titleBackgroundResource);
        }
        TextView cancel = titleText(context, option.cancelText, option.cancelColor);
        TextView title = titleText(context, option.titleText, option.titleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView confirm = titleText(context, option.confirmText, option.confirmColor);
        titleBar.addView(cancel);
        // Width 0 with weight 1 gives the title all the space left between cancel and confirm, so
        // its centred text sits between them.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirm);
        root.addView(titleBar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        List<ListView> columnViews = new ArrayList<>();
        for (int i = 0; i < columns.size(); i++) {
            List<String> column = columns.get(i);
            // A column uses its own index when the list has a non-null entry at that position, and
            // option.selectedIndex otherwise.
            int start = selectedIndexes != null && i < selectedIndexes.size() && selectedIndexes.get(i) != null
                    ? selectedIndexes.get(i) : option.selectedIndex;
            // The start is clamped into the column: 7 in a 5-row column becomes 4, and -1 becomes
            // 0. An empty column clamps to 0 but checks nothing.
            ListView listView = column(context, column, option, Math.max(0, Math.min(start, column.size() - 1)));
            // Columns share the width equally and keep the height that column() worked out from
            // the row height.
            wheels.addView(listView, new LinearLayout.LayoutParams(0, listView.getLayoutParams().height, 1));
            columnViews.add(listView);
        }
        root.addView(wheels);

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            List<Integer> indexes = new ArrayList<>();
            List<String> values = new ArrayList<>();
            for (int i = 0; i < columnViews.size(); i++) {
                // The checked position, not the scroll position, decides the pick, so scrolling
                // alone changes nothing.
                int picked = columnViews.get(i).getCheckedItemPosition();
                if (picked == AbsListView.INVALID_POSITION) {
                    // An empty column has nothing to report.
                    continue;
                }
                // Skipped columns add no entry, so with an empty column the lists are shorter than
                // columns and their positions stop matching column numbers.
                indexes.add(picked);
                values.add(columns.get(i).get(picked));
            }
            dialog.dismiss();
            listener.onDataPick(indexes, values, columns);
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only root's white background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full width with wrap-content height makes the dialog exactly as tall as the title
            // bar and columns.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static TextView titleText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        // Title bar texts are fixed at 16 sp; PickOption supplies only their strings and colours.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    private static ListView column(Context context, List<String> items, PickOption option, int start) {
        ListView listView = new ListView(context);
        // Single-choice mode is what isItemChecked and getCheckedItemPosition read.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDivider(new ColorDrawable(option.itemLineColor));
        listView.setDividerHeight(option.dividerHeight);
        // Resource id 0 is never inflated, because getView builds its own TextView rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled TextView is reused, and every property is set again so nothing from
                // its previous row remains.
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_PX, option.itemTextSize);
                // itemSpace is split evenly above and below the text: padding 10 with space 8
                // gives 14 px at the top and at the bottom.
                int vertical = option.itemPadding + option.itemSpace / 2;
                row.setPadding(option.itemPadding, vertical, option.itemPadding, vertical);
                row.setText(getItem(position));
                // The checked row gets selectedItemTextColor and every other row gets
                // itemTextColor.
                row.setTextColor(listView.isItemChecked(position) ? option.selectedItemTextColor : option.itemTextColor);
                return row;
            }
        };
        listView.setAdapter(adapter);
        // In single-choice mode the ListView has already checked the tapped row;
        // notifyDataSetChanged redraws the rows so the highlight colour moves to it.
        listView.setOnItemClickListener((parent, view, position, id) -> adapter.notifyDataSetChanged());

        // The column is as tall as visibleItemCount rows and their lines.
        int rowHeight = 0;
        if (!items.isEmpty()) {
            // The first row is built and measured alone, and its height stands for every row in
            // the column.
            View row = adapter.getView(0, null, listView);
            row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rowHeight = row.getMeasuredHeight();
            // Checking the start row makes it the answer when confirm is tapped with no row
            // tapped. With visibleItemCount 5, the scroll below places it 5 / 2 = 2 rows from the
            // top, the middle of five.
            listView.setItemChecked(start, true);
            // Scrolls the starting row to the middle of the column.
            listView.setSelectionFromTop(start, rowHeight * (option.visibleItemCount / 2));
        }
        // The height is visibleItemCount rows with a divider each: 5 * (60 + 1) = 305 px. An empty
        // column gets 5 * (0 + 1) = 5 px.
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                option.visibleItemCount * (rowHeight + option.dividerHeight)));
        return listView;
    }
}
