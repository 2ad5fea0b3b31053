/*
 * Holds one action key and the last time it was let through, judged against a 500 ms window.
 */
package com.evtara.sy.util.AntiShake;

import java.util.Calendar;

public class OneClick {
    public String key;
    public long lastClickTime = 0;// 最近一次点击时间

    public OneClick(String key) {
        this.key = key;
    }

    public boolean checkAndUpdate() {
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = calendar.getTimeInMillis();
        //500ms内连续点击失效
        if (currentTimeMillis - lastClickTime > 500) {

            // Only an accepted click moves the timestamp: clicks at 0, 300 and 600 ms give false,
            // true, false.
            lastClickTime = currentTimeMillis;
            return false;
        }
        return true;

    }

    public String getKey() {
        return key;
    }
}
