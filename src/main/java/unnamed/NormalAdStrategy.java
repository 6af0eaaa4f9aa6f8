/*
 * Runs one bidding round. release() starts every bid loader in the chain and may arm settleTask.
 * Each loader result goes through onBidResult. settle() runs once, on the last result or on the
 * timer, whichever comes first. It ranks the filled, non-timed-out bids, tells the losers, and
 * drives controller. Afterwards fetchLoader and showAd use winner while the task is filled, and
 * otherwise fall through to group.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 竞价层：广告位的竞价广告源同时加载，全部返回或配置了的等待时间（stratifyBestWaiting）到了之后，
 * 填充的竞价源里ecpm最高的胜出，其余填充的收到竞价失败通知；没有胜出者时加载瀑布流（group）。
 */
public class NormalAdStrategy extends AdLoadTask {

    /** 等待时间（stratifyBestWaiting）到了就比价 */
    public final Runnable settleTask = this::settle;
    /**
     * Highest getEcpmByProperty among the filled, non-timed-out bids. Only settle() sets it, and
     * it stays null when no bid filled.
     */
    public AdLoader winner;
    /**
     * Second highest by the same rule. It is passed to AdConstants.reportWin when the winner is
     * shown.
     */
    public AdLoader runnerUp;
    /**
     * Set at the start of settle() so that the timer and the last bid result cannot both settle
     * the round.
     */
    public boolean settled;
    /** AdLoaderFactory.createTimeoutTask: AdRequestController when the waterfall comes from the config asked with the bids, else AdLoaderController */
    public LoaderCallbacks controller;

    public NormalAdStrategy(AdRequestConfig config) {
        super(config);
        isBidding = true;
    }

    public void addLoader(AdLoader loader) {
        appendLoader(loader);
    }

    @Override
    public void release() {
        if (isDestroyed) {
            return;
        }
        isLoading = true;
        // With no bid loaders, the round settles at once and finds no winner.
        if (firstLoader == null) {
            settle();
            return;
        }
        // A zero or negative wait arms no timer, so the round settles only when every bid has a
        // result.
        if (stratifyBestWaiting > 0) {
            ThreadUtils.runInUIThreadDelayed(settleTask, stratifyBestWaiting);
        }
        AdLoader next;
        // next is read before load(), and each loader is counted against this session in the
        // worker before it starts.
        for (AdLoader loader = firstLoader; loader != null; loader = next) {
            next = loader.getNextLoader();
            worker.increaseRequestCount(sessionId);
            loader.load();
        }
    }

    @Override
    public void onLoaderSuccess(AdLoader loader) {
        onBidResult();
    }

    @Override
    public void onLoaderFail(AdLoader loader) {
        onBidResult();
    }

    @Override
    public void loadNormal(AdLoader loader) {
        onBidResult();
    }

    /**
     * 全部竞价源都有结果时比价
     */
    public void onBidResult() {
        if (isDestroyed || settled) {
            return;
        }
        // Any loader still without a result keeps the round open. For example, 3 bids with 2
        // results wait for the third or for the timer.
        for (AdLoader l = firstLoader; l != null; l = l.getNextLoader()) {
            if (!l.mHasLoadResult) {
                return;
            }
        }
        settle();
    }

    /**
     * 比价：ecpm最高的填充竞价源胜出，其余填充的竞价源竞价失败
     */
    public void settle() {
        if (isDestroyed || settled) {
            return;
        }
        settled = true;
        // Removes the pending timer so it cannot fire after an early settle.
        ThreadUtils.removeFromUiThread(settleTask);
        for (AdLoader l = firstLoader; l != null; l = l.getNextLoader()) {
            if (!l.loadSucceed || l.isTimeOut) {
                continue;
            }
            // The comparison is strict, so on equal ecpm the earlier loader keeps the lead.
            // Example: ecpm 5, 8, 3 in that order gives winner 8 and runnerUp 5.
            if (winner == null || l.getEcpmByProperty() > winner.getEcpmByProperty()) {
                runnerUp = winner;
                winner = l;
            } else if (runnerUp == null || l.getEcpmByProperty() > runnerUp.getEcpmByProperty()) {
                runnerUp = l;
            }
        }
        // Every other filled bid is told it lost to winner. When there is no winner, no bid
        // filled, so no one is told.
        for (AdLoader l = firstLoader; l != null; l = l.getNextLoader()) {
            if (l != winner && l.loadSucceed && !l.isTimeOut) {
                l.biddingECPMLoss(winner);
            }
        }
        // controller must be set before release() or any loader result, because every settle path
        // calls it.
        boolean waterfallFromConfig = controller instanceof AdRequestController;
        if (winner == null) {
            // AdRequestController asks the config with the bids and loads the waterfall it answers
            controller.onStart();
            if (!waterfallFromConfig) {
                loadNext();
            }
            return;
        }
        // With a winner, an AdRequestController gets only onFinish, while any other controller
        // gets onStart and then onFinish.
        if (!waterfallFromConfig) {
            controller.onStart();
        }
        controller.onFinish();
    }

    /**
     * 竞价没有胜出者：加载瀑布流，没有瀑布流时通知失败
     */
    @Override
    public void loadNext() {
        // Clears the isLoading flag that release() set, then calls onCancel on controller.
        isLoading = false;
        controller.onCancel();
    }

    /**
     * 竞价源和瀑布流各层都失败才算全部失败
     */
    @Override
    public boolean allFailed() {
        // All-failed needs two things: the bids failed (super) and every group down the nextGroup
        // chain failed. With no group, the bids alone decide.
        if (!super.allFailed()) {
            return false;
        }
        for (AdLoaderStratifyGroup g = group; g != null; g = g.nextGroup) {
            if (!g.allFailed()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean canLoad() {
        return fetchLoader(true) != null || (group != null && group.canLoad());
    }

    @Override
    public AdLoader fetchLoader(boolean canLoadNext) {
        // winner counts only while isFilled. Otherwise the first group answers, or the result is
        // null when there is no group.
        if (isFilled && winner != null) {
            return winner;
        }
        return group != null ? group.fetchLoader(canLoadNext) : null;
    }

    @Override
    public void showAd(Activity activity, int strategy) {
        // With no usable winner, the group shows instead. When there is no group either, the
        // listener gets an ErrorInfo with code 500.
        if (!isFilled || winner == null) {
            if (group != null) {
                group.showAd(activity, strategy);
            } else {
                IAdListener2 l = listener;
                if (l != null) {
                    l.onAdShowFailed(new ErrorInfo(500, StringDecoder.decode("")));
                }
            }
            return;
        }
        AdConstants.reportWin(winner, winner, runnerUp);
        // The bid loader itself is not shown: toEntity makes the loader that is shown, and it is
        // parented to this strategy.
        AdLoader entity = winner.toEntity(context, worker, workerParams, sessionId, listener);
        entity.setParentAdLoaderStratifyGroup(this);
        entity.show(activity, strategy);
    }

    @Override
    public void destroy() {
        // The timer goes first so settle cannot run on a destroyed task. Only the head group is
        // destroyed here.
        ThreadUtils.removeFromUiThread(settleTask);
        if (group != null) {
            group.destroy();
        }
        super.destroy();
    }
}
