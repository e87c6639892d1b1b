/*
 * Debounces clicks across the whole app with static timestamps shared by every caller.
 */
package com.melritix.ketang.utils;

public class ClickUtil {
    /**
     * 两次点击间隔不能少于800毫秒
     */
    private static final long VALID_CLICK_INTERVAL_TIME = 800;

    public static long currentClickTime = 0;
    public static long lastClickTime = 0;

    /**
     * 检查点击事件是否有效
     *
     * @return true：有效；
     * false：无效
     */
    public static boolean checkClickEvent() {
        return checkClickEvent(VALID_CLICK_INTERVAL_TIME);
    }

    /**
     * 检查点击事件是否有效，并设置有效点击间隔时间
     *
     * @param intervalMilliseconds 点击间隔时间
     * @return true：有效；
     * false：无效
     */
    public static boolean checkClickEvent(long intervalMilliseconds) {
        currentClickTime = System.currentTimeMillis();
        // Every call, accepted or not, moves lastClickTime, so the gap is measured from the latest
        // tap. With 800 ms, taps at 1000, 1500 and 2100 are accepted, rejected (500) and rejected
        // (600). The test is strict, so a gap of exactly 800 ms is rejected too.
        if (currentClickTime - lastClickTime > intervalMilliseconds) {
            lastClickTime = currentClickTime;
            return true;
        } else {
            lastClickTime = currentClickTime;
        }
        return false;
    }
}
