/*
 * Applies one of seven fixed status-bar styles to an activity through ImmersionBar, each built
 * from a fresh builder and applied by init. They differ in whether content fits the system windows
 * and is padded below the status bar, whether the bar is colored, transparent or full screen, and
 * whether its text is dark. The dark-font variants pass 0.2f, which ImmersionBar uses to darken
 * the bar on devices that cannot show dark status text.
 */
package com.evtara.sy.util;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;
import com.evtara.sy.R;

public class ImmersionBarUtil {

    /**
     * 设置状态栏颜色 浅色字体
     */
    public static void initStatusBar(Activity activity) {
        // Light text on the main blue color, with content padded below the bar.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_main_blue)
                .init();
    }

    /** 沉浸式状态栏，黑色字体
     * 将根视图内部的UI内容向下平移（填充）一个状态粒高度，这样可以使用View空出来状态栏的位置。
     * 设置状态栏颜色，并设置状态栏字体为深色。
     */
    public static void initDarkFontStatusBar(Activity activity) {
        // Same as initDarkFontStatusBarWithColor except for the bar color, here color_f5f5f5.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)//设置颜色变化系数
                .statusBarColor(R.color.color_f5f5f5)
                .init();
    }

    /**
     * 沉浸式状态栏 黑色字体
     */
    public static void  initDarkFontStatusBarWithColor(Activity activity ){
        // Differs from initDarkFontStatusBar only in the white bar color.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)//设置颜色变化系数
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * 完全沉浸式状态栏 深色字体
     * 全屏，并设置深色字体
     */
    public static void initFullScreenDarkFont(Activity activity) {
        // Unlike the fitting variants, no fitsSystemWindows or bar color is set here, so
        // ImmersionBar's defaults apply.
        ImmersionBar.with(activity)
                .fullScreen(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 全屏，深色字体，透明导航栏
     */
    public static void initFullScreenTransparentNavigation(Activity activity) {
        // Same as initFullScreenDarkFont, with the navigation bar made transparent as well.
        ImmersionBar.with(activity)
                .fullScreen(true)
                .statusBarDarkFont(true, 0.2f)
                .transparentNavigationBar()
                .init();
    }

    /**
     * 透明状态栏 浅色字体
     */
    public static void initTransparentStatusBar(Activity activity) {
        // fitsSystemWindows(false) with a transparent bar lets content draw behind the status bar,
        // so the layout must handle that space itself.
        ImmersionBar.with(activity)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init();
    }
    /**
     * 透明状态栏 深色字体
     */
    public static void initTransparentDarkStatusBar(Activity activity){
        // Dark-text counterpart of initTransparentStatusBar, with the same 0.2f factor as the
        // other dark variants.
        ImmersionBar.with(activity)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true,0.2f)
                .transparentStatusBar()
                .init();
    }
}
