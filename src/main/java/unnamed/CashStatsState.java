/*
 * Loads its counters from MMKV once, in the constructor, and keeps them in public fields alongside
 * a read-write lock; with nothing stored, count is 0 and both amounts are zero.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The reward-video earnings kept across starts (TotalAmountUpdater adds to them): how many
 * amounts were added, their total and the progress last reported (total * 100 / 1000).
 */
public final class CashStatsState {
    public static final String KEY_STATS = "reward_cash_stats";

    /** What is stored under KEY_STATS, as JSON. */
    public static final class StatsSnapshot {
        public int count;
        public String totalAmount;
        public String progress;
    }

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV storage;
    public int count;
    public BigDecimal totalAmount = BigDecimal.ZERO;
    public BigDecimal progress = BigDecimal.ZERO;

    public CashStatsState(MMKV storage) {
        this.storage = storage;
        String json = storage.decodeString(KEY_STATS, null);
        if (json != null) {
            StatsSnapshot snapshot = JSON.parseObject(json, StatsSnapshot.class);
            count = snapshot.count;
            // Amounts are stored as strings and rebuilt as BigDecimal, so no precision is lost; a
            // stored null or malformed value throws here.
            totalAmount = new BigDecimal(snapshot.totalAmount);
            progress = new BigDecimal(snapshot.progress);
        }
    }
}
