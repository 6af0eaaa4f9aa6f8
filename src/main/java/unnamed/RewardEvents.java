package unnamed;

/**
 * 激励视频相关的事件（EcpmPriceReporter 在激励视频展示时取用）
 */
public class RewardEvents {

    public static final class Holder {
        public static final RewardEvents INSTANCE = new RewardEvents();
    }
}
