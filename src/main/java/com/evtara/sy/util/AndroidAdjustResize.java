/*
 * Resizes an activity's first content child when the soft keyboard opens or closes. assistActivity
 * attaches a global-layout listener to that child; on each layout pass the listener compares the
 * bottom of the visible window frame with the last one seen and, only when it changed, sets the
 * child's height and bottom padding and requests layout. The activity's content view must already
 * be set, since the constructor reads child 0 of the content frame.
 */
package com.evtara.sy.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

public class AndroidAdjustResize {

    public static void assistActivity(Activity activity) {
        // The instance is not kept by the caller; the layout listener captures it and keeps it
        // alive with the view tree.
        new AndroidAdjustResize(activity);
    }
    //被键盘遮挡的view
    public View contentView;
    public FrameLayout.LayoutParams contentLayoutParams;
    //保存上一次可见区域的底部位置
    public int lastVisibleBottom;

    public AndroidAdjustResize(Activity activity) {
        //获取根布局（activity）
        FrameLayout content = activity.findViewById(android.R.id.content);
        //获取被键盘遮挡的view
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                possiblyResizeChildOfContent(activity)
        );
        // The cast expects FrameLayout.LayoutParams, as a direct child of the content FrameLayout
        // normally has.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public final void possiblyResizeChildOfContent(Activity activity) {
        //计算view除去键盘以外的可见区域底部位置
        int usableHeight = computeUsableHeight();

        // Skipping an unchanged bottom stops a layout loop: requestLayout below triggers another
        // global layout, which then sees the same bottom and does nothing.
        if (usableHeight != lastVisibleBottom) {
            //根布局高度与可见区域的差值
            int heightDifference = contentView.getRootView().getHeight() - usableHeight;
            // More than a quarter of the root height hidden counts as keyboard shown. Example:
            // root 2000 px and visible bottom 1200 give a difference of 800 > 500, so the height
            // becomes 2000 - 800 = 1200; a visible bottom of 1900 gives 100 and keeps the full
            // 2000.
            if (heightDifference > (contentView.getRootView().getHeight() / 4)) {
                //键盘高度
                int keyHeight = contentView.getRootView().getHeight() - usableHeight;
                contentLayoutParams.height = contentView.getRootView().getHeight() - keyHeight;
            } else {
                contentLayoutParams.height = contentView.getRootView().getHeight();
            }
            // Bottom padding is reapplied on every change, whether the keyboard is up or down.
            contentView.setPadding(0, 0, 0, getNavigationBarHeight(activity));
            contentView.requestLayout();
            lastVisibleBottom = usableHeight;
        }
    }

    public final int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Only the bottom edge is returned, so this is a screen y coordinate, not a height
        // measured from the frame top.
        return r.bottom;
    }

    // 获取底部虚拟按键高度
    public static int getNavigationBarHeight(Activity activity) {
        int navigationBarHeight = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int fullHeight;
        try {
            // getRealMetrics is reached by reflection; if the call throws, fullHeight stays 0 and
            // the method ends up returning 0.
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class)
                    .invoke(display, dm);
            fullHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            fullHeight = 0;
        }
        int contentHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // Example: a real height of 2340 and an app display height of 2200 give 140, halved to 70
        // px; no difference or a failed lookup yields 0.
        if (fullHeight - contentHeight > 0) {
            navigationBarHeight = (fullHeight - contentHeight) / 2;
        }
        return navigationBarHeight;
    }
}
