/*
 * Applies a per-day frequency cap to ad loads. logAdMetric records or drops ad keys in seenIds
 * depending on the reported status and SDK name, and logAdResult consults that set to refuse some
 * repeat loads. Both act only while enabled is true and the message equals a decoded constant.
 * refreshDay runs before every set access, so the set only ever holds keys from the current
 * calendar day.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdFrequencyController implements AdEventReporter2 {

    /**
     * Decoded once at construction and compared with sdkName in logAdMetric.
     */
    public final String appTag = StringDecoder.decode("");
    /**
     * -1 means no day recorded yet.
     */
    public int currentDay = -1;
    // 当天记录的广告key
    public Set<String> seenIds = new HashSet<>();

    public boolean enabled = false;
    /**
     * Percentage from 0 to 100; a value of 0 never blocks and 100 always blocks.
     */
    public int limitPercent;
    public List<String> allowedList;

    /**
     * Compares Calendar's day of month. The first call only records the day, and a later call on a
     * different day empties seenIds.
     */
    public final void refreshDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (currentDay == -1) {
            currentDay = day;
        } else if (currentDay != day) {
            // 跨天则清空缓存广告ID
            seenIds.clear();
            currentDay = day;
        }
    }

    @Override
    public void logEvent(String adType, String adKey, String message) {
        // 空实现
    }

    @Override
    public void logAdMetric(String adType, String adKey, String message, int statusCode, String sdkName) {
        if (!enabled) {
            return;
        }
        if (!StringDecoder.decode("").equals(message)) {
            return;
        }

        refreshDay();
        // The key is added only for status 20001 from the SDK named appTag. Any other status or
        // SDK removes it, so a key stays marked only until its next non-matching report.
        if (statusCode == 20001 && appTag.equals(sdkName)) {
            if (seenIds.add(adKey)) {
                AdEventReporter.getInstance();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            if (seenIds.remove(adKey)) {
                AdEventReporter.getInstance();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
    }

    @Override
    public int logAdResult(String adKey, String message, String adType, boolean isCache, boolean filledByInner) {
        if (!enabled) {
            return 0;
        }

        if (!StringDecoder.decode("").equals(message)) {
            return 0;
        }

        // Cached loads, loads filled by inner sources and empty ad types are never capped.
        if (!isCache && !filledByInner && !TextUtils.isEmpty(adType)) {
            if (allowedList != null && allowedList.contains(adType)) {
                refreshDay();
                // For example, with limitPercent 30, nextInt(100) yields 0 to 99, so values 0 to
                // 29 block, about 30% of repeat loads.
                if (seenIds.contains(adKey)) {
                    // 命中频控规则逻辑

                    if (new Random().nextInt(100) < limitPercent) {
                        // 0-99 的随机数小于设定比例则拦截
                        AdEventReporter.getInstance();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        // 5 signals a blocked load; every other path returns 0.
                        return 5;
                    } else {
                        AdEventReporter.getInstance();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

            }
        }
        return 0;
    }
}
