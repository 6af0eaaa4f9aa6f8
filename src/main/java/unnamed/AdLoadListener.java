/*
 * Both outcomes clear the loading mark for the position type, so a failed load never leaves that
 * position marked as busy, and only a successful load schedules the next refill.
 */
package unnamed;

/**
 * 高价池单个广告位加载的回调：结束后释放该广告位的加载标记，加载成功时安排下一次补充
 */
public final class AdLoadListener extends AdCallbackAdapter {
    public final AdPositionLoader loader;
    public final String poolId;
    public final String posType;

    public AdLoadListener(AdPositionLoader loader, String poolId, String posType) {
        this.loader = loader;
        this.poolId = poolId;
        this.posType = posType;
    }

    @Override
    public void onAdLoaded() {
        StringDecoder.decode("");
        AdPositionLoader.releaseLoading(loader, posType);
        // This runs after releaseLoading, so the loading mark is already cleared when the next
        // refill is scheduled.
        AdPositionLoader.scheduleRetry(loader, posType);
    }

    @Override
    public void onAdFailed(String msg) {
        StringDecoder.decode("");
        AdPositionLoader.releaseLoading(loader, posType);
    }
}
