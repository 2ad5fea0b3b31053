package com.evtara.sy.util;

import android.content.res.Resources;

/**
 * 尺寸转换
 */
public class DensityUtil {

    /**
     * dp 装 px
     *
     * @param dpValue dp的值
     * @return px值
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values: 10dp at density 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
