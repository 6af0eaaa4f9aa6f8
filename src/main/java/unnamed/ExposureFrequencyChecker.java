/*
 * Per-day ad counter. While enabled, logAdMetric counts each ad's events, and logAdResult turns an
 * ad away once it has enough exposures without enough clicks. Both first call refreshDay, which
 * wipes the counts whenever the day of the month differs from the last one seen. logEvent does
 * nothing.
 */
package unnamed;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Exposure frequency check: counts each ad's exposures (status 20001) and clicks of the day; an ad shown
 * maxExposed times with fewer than maxClicked clicks is not loaded again that day (result 5, as the
 * frequency control's).
 */
public class ExposureFrequencyChecker implements AdEventReporter2 {

    public boolean enabled = false;
    public int maxExposed;
    public int maxClicked;
    public int currentDay = -1;
    public final Map<String, Integer> exposedCounts = new HashMap<>();
    public final Map<String, Integer> clickedCounts = new HashMap<>();

    public final void refreshDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (currentDay != day) {
            exposedCounts.clear();
            clickedCounts.clear();
            currentDay = day;
        }
    }

    @Override
    public void logEvent(String key, String adId, String requestId) {
    }

    @Override
    public void logAdMetric(String adId, String scenesType, String positionId, int resultStatus, String ecpm) {
        if (!enabled) {
            return;
        }
        refreshDay();
        // Status 20001 counts as an exposure; every other status counts as a click.
        Map<String, Integer> counts = resultStatus == 20001 ? exposedCounts : clickedCounts;
        Integer count = counts.get(adId);
        counts.put(adId, count == null ? 1 : count + 1);
    }

    @Override
    public int logAdResult(String adId, String adPosition, String adPlatform, boolean successful, boolean isLocationSucceed) {
        if (!enabled) {
            return 0;
        }
        refreshDay();
        Integer exposed = exposedCounts.get(adId);
        Integer clicked = clickedCounts.get(adId);
        // With maxExposed 3 and maxClicked 1, an ad shown 3 times with no click gets 5, while one
        // click lets it through. An ad never exposed always gets 0.
        if (exposed != null && exposed >= maxExposed && (clicked == null || clicked < maxClicked)) {
            return 5;
        }
        return 0;
    }
}
