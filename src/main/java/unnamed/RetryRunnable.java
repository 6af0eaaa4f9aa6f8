/*
 * Runs a delayed retry of one high-price pool position.
 */
package unnamed;

/**
 * 高价池广告位的延迟补充：计入一次重试后重新加载该类型的广告位
 */
public final class RetryRunnable implements Runnable {
    public final AdPositionLoader loader;
    public final String posId;
    public final int count;

    public RetryRunnable(AdPositionLoader loader, String posId, int count) {
        this.loader = loader;
        this.posId = posId;
        this.count = count;
    }

    @Override
    public void run() {
        // posId leaves the in-flight set first, so the position is no longer marked as loading
        // when it reloads.
        loader.inFlightPositions.remove(posId);
        // The count is stored before the load, so the load sees it: a count of 2 is stored as 3.
        loader.retryCounts.put(posId, count + 1);
        loader.loadByPosition(posId);
    }
}
