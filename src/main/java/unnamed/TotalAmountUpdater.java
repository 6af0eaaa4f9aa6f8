/*
 * For each added amount, updates the shared count, running total and progress, then saves them as
 * JSON under KEY_STATS. A change in progress is reported through the callback's onError, but only
 * when a user service exists and its attribution time is within 24 hours.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.services.IUserService;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 累加总金额，并更新进度
 */
public final class TotalAmountUpdater implements RewardEvents.AmountListener {
    public final CashStatsState state;
    public final IUserService userService;
    public final String tag;
    public final AdLoadRequester.ErrorCallback listener;

    public TotalAmountUpdater(CashStatsState state, String str, IUserService iUserService, AdLoadRequester.ErrorCallback errorCallback) {
        this.state = state;
        tag = str;
        userService = iUserService;
        listener = errorCallback;
    }

    @Override
    public final void onAmountAdded(final BigDecimal amount) {
        // The write lock covers the whole update, so the count, total, progress and saved snapshot
        // change together. The finally block releases the lock even when an exception is thrown.
        this.state.lock.writeLock().lock();
        try {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + amount;
            StringDecoder.decode("");
            StringDecoder.decode("");
            this.state.totalAmount.toString();
            StringDecoder.decode("");
            this.state.progress.toString();
            this.state.count++;
            this.state.totalAmount = this.state.totalAmount.add(amount);
            StringDecoder.decode("");
            StringDecoder.decode("");
            this.state.totalAmount.toString();
            // Progress is total × 100 / 1000, to three decimals, rounded up. A total of 12.345
            // gives 1.2345, which becomes 1.235.
            BigDecimal divide = this.state.totalAmount.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            StringDecoder.decode("");
            divide.toString();
            if (this.userService != null) {
                final long userAttributionTime = this.userService.getUserAttributionTime();
                // 归因后 24 小时内才回调进度变化
                if (System.currentTimeMillis() - userAttributionTime <= 86400000L) {
                    // compareTo ignores scale, so 1.2 and 1.200 count as unchanged and no callback
                    // is made.
                    if (divide.compareTo(this.state.progress) != 0) {
                        StringDecoder.decode("");
                        if (this.listener != null) {
                            this.listener.onError(divide.toString());
                        }
                    }
                } else {
                    StringDecoder.decode("");
                }
            }
            StringDecoder.decode("");
            // Progress is stored even when no callback fired, so the next call compares against
            // this value.
            this.state.progress = divide;
            CashStatsState.StatsSnapshot snapshot = new CashStatsState.StatsSnapshot();
            snapshot.count = this.state.count;
            snapshot.totalAmount = this.state.totalAmount.toString();
            snapshot.progress = this.state.progress.toString();
            // The BigDecimals are saved as strings inside the snapshot.
            this.state.storage.encode(CashStatsState.KEY_STATS, JSON.toJSONString(snapshot));
        } finally {
            this.state.lock.writeLock().unlock();
        }
    }
}
