/*
 * Reports how long a Home tab stayed shown. changeCurTab records the tab and its start time, and
 * changeLastTab sends a page_stay event when it is given that same tab.
 */
package com.lorvaria.cleaner.utils.sensor;

import android.os.SystemClock;

import unnamed.EventTracker2;

/** How long the user stays on each Home tab: the tab left is reported with its stay time in seconds. */
public class SensorTabStayManager {
    private static final SensorTabStayManager INSTANCE = new SensorTabStayManager();

    public String curTab;
    public long curTabStart;

    public static SensorTabStayManager getIns() {
        return INSTANCE;
    }

    public void changeCurTab(String title) {
        curTab = title;
        // elapsedRealtime does not change when the wall clock is reset, so the stay time cannot
        // jump or go negative.
        curTabStart = SystemClock.elapsedRealtime();
    }

    public void changeLastTab(String title) {
        // A null title or a tab that is not the current one reports nothing.
        if (title != null && title.equals(curTab)) {
            // Integer division drops the remainder, so 2500 ms is reported as 2 and anything under
            // a second as 0.
            long seconds = (SystemClock.elapsedRealtime() - curTabStart) / 1000;
            EventTracker2.trackEvent("page_stay", "page_name", title, "stay_time", String.valueOf(seconds));
        }
    }
}
