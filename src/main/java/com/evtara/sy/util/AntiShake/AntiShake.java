/*
 * Debounces repeated actions by key: isDoubleClick names the action by the object's toString, or
 * by the calling method's name when given null, then reuses or adds that key's OneClick in
 * recentClicks.
 */
package com.evtara.sy.util.AntiShake;

public class AntiShake {
    public static LimitQueue<OneClick> recentClicks = new LimitQueue<>(20);

    /**
     * 判断是否为频繁操作（防抖）
     */
    public static boolean isDoubleClick(Object obj) {
        // Stack index 2 skips getStackTrace and isDoubleClick itself, leaving the method that
        // called it.
        String method = obj == null ? Thread.currentThread().getStackTrace()[2].getMethodName() : obj.toString();
        for (OneClick oneClick : recentClicks.getQueue()) {
            if (oneClick.getKey().equals(method)) {
                return oneClick.checkAndUpdate();
            }
        }
        OneClick oneClick = new OneClick(method);
        recentClicks.offer(oneClick);
        return oneClick.checkAndUpdate();
    }
}
