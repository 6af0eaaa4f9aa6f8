/*
 * Keeps only the last timestamp of a UsageStats entry, copied at construction; UsageStats exists
 * from API 21, hence TargetApi.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.usage.UsageStats;

public class UsageStatsRecord {
        public long lastTimeStamp;

        @TargetApi(21)
        public UsageStatsRecord(UsageStats stats) {
            lastTimeStamp = stats.getLastTimeStamp();
        }
    }
