/*
 * Holds one shared reward-video earnings state in an MMKV store of its own, so the state persists
 * across restarts. AmountListener hears each added amount.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;

/**
 * 激励视频相关的事件（EcpmPriceReporter 在激励视频展示时把价格记入 state，TotalAmountUpdater 累加）
 */
public class RewardEvents {

    /** Told each reward-video price as it is added (TotalAmountUpdater). */
    public interface AmountListener {
        void onAmountAdded(BigDecimal amount);
    }

    /** The reward-video earnings so far. */
    public final CashStatsState state = new CashStatsState(MMKV.mmkvWithID("reward_events"));

    public static final class Holder {
        public static final RewardEvents INSTANCE = new RewardEvents();
    }
}
