/*
 * Shows an ad from one group in a chain of groups linked by nextGroup. The static showAd takes the
 * group's current loader; if it was transfer-shown or AdCacheEntry.isCacheAvailable is true, it
 * swaps in another loader and recurses, and with no loader it moves on to the next group or
 * reports a show failure. Otherwise it may replace the current loader with a cached candidate, via
 * selectCacheLoader or, when the group is enabled, selectCandidates plus a win report. The winner
 * is converted by toEntity and shown. canLoad applies the same swap rule to answer whether
 * anything in the chain can be shown.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

// Ad group that picks the loader to show, falls back to another loader of the group
// or to the next group, and passes the chosen loader on to AdLoader.show.
public class StratifyAdShower extends AdRequestBase {

    public StratifyAdShower(AdRequestConfig adConfig) {
        super(adConfig);

        // traceId joins a prefix, positionId, the config's tag and sourceType, in that order.
        StringBuilder traceBuilder = new StringBuilder();
        traceBuilder.append(StringDecryptor.decrypt(""));
        StringHelper2.appendWithLog(traceBuilder, positionId, "");
        StringHelper2.appendWithLog(traceBuilder, adConfig.tag, "");
        traceId = traceBuilder.append(sourceType)
                .append(StringDecryptor.decrypt(""))
                .toString();
    }

    /**
     * 广告分组/Group → concrete loader.show
     * */
    @Override
    public void showAd(final Activity activity, final int tencentAdRotateHours) {
        // The static form recurses through stratifyGroup.showAd, which re-enters here for a
        // StratifyAdShower.
        StratifyAdShower.showAd(this, activity, tencentAdRotateHours);
    }

    @Override
    public boolean canLoad() {
        // A null result means this group has nothing, so the answer moves to the next group.
        final AdLoader tmpAdLoader = fetchLoader(true);
        if (tmpAdLoader != null) {
            // a cache, VAD or high-ecpm loader that was already transfer-shown is swapped for another loader
            if (tmpAdLoader.isCache() || tmpAdLoader.isVADPosIdRequest() || tmpAdLoader.isHighEcpmPoolCache()) {
                if (tmpAdLoader.isHasTransferShow()) {
                    // The replacement is chosen with the same high-ecpm-pool flag as the spent
                    // loader. It replaces the spent loader at the front, and the check runs again
                    // on it.
                    final AdLoader finalLoader = selectLoader(tmpAdLoader.isHighEcpmPoolCache());
                    if (finalLoader != null) {
                        StringDecryptor.decrypt("");
                        finalLoader.getPositionId();
                        logBuffer.append(StringDecryptor.decrypt(""));
                        detachLoader(tmpAdLoader, true);
                        prependLoader(finalLoader);
                        return canLoad();
                    }
                }
            }
            // Any loader not swapped here counts as loadable, including a transfer-shown one for
            // which selectLoader found nothing.
            return true;
        }

        if (nextGroup != null) {
            return nextGroup.canLoad();
        }
        // End of the chain with no loader in any group.
        return false;
    }

    /**
     * 临界点，由广告分组类，转到具体的广告类
     * Critical point, transfer from ad grouping class to specific ad class
     *
     * From AdRequestBase/group to concrete AdLoader of each provider/strategy.
     */
    public static void showAd(final AdRequestBase stratifyGroup, final Activity activity, final int tencentAdRotateHours) {
        StringDecryptor.decrypt("");
        // The group's current loader; the loop below ranks every loader in loaderList separately,
        // so its pick may be this same loader.
        final AdLoader curAdLoader = stratifyGroup.fetchLoader(true);
        AdLoader retryLoader = null;
        AdLoader finalAdLoader;
        // highest ecpm first, then highest priority, then highest weight
        for (final AdLoader adLoader : stratifyGroup.loaderList) {
            // Full ties keep the earliest loader; e.g. ecpm 10 with priority 2 beats ecpm 10 with
            // priority 1, whatever the weights.
            if (retryLoader == null) {
                retryLoader = adLoader;
            } else {
                if (retryLoader.getEcpm() == adLoader.getEcpm()) {
                    if (retryLoader.getPriorityS() == adLoader.getPriorityS()) {
                        if (retryLoader.getWeightL() < adLoader.getWeightL()) {
                            retryLoader = adLoader;
                        }
                    } else if (retryLoader.getPriorityS() < adLoader.getPriorityS()) {
                        retryLoader = adLoader;
                    }
                } else if (retryLoader.getEcpm() < adLoader.getEcpm()) {
                    retryLoader = adLoader;
                }
            }
        }
        // The cache operation is dispatched whenever the group still holds loaders, before any
        // branch below.
        if (stratifyGroup.loaderList.size() > 0) {
            stratifyGroup.worker.dispatchCacheOperate(stratifyGroup.groupName);
        }
        // No current loader: hand the show to the next group, or end the chain with a failure.
        if (curAdLoader == null) {
            if (stratifyGroup.nextGroup != null) {
                StringDecryptor.decrypt("");
                stratifyGroup.nextGroup.showAd(activity, tencentAdRotateHours);
            } else {
                StringDecryptor.decrypt("");
                stratifyGroup.isFilled = false;
                int errCode;
                String errMsg;
                // Code 509 when the worker reports this session's request done, else 500; isFilled
                // is already false in both cases.
                if (stratifyGroup.worker.isRequestDone(stratifyGroup.sessionId)) {
                    errCode = 509;
                    errMsg = StringDecryptor.decrypt("");
                } else {
                    errCode = 500;
                    errMsg = StringDecryptor.decrypt("");
                }

                IAdListener2 listener = stratifyGroup.listener;
                if (listener != null) {
                    listener.onAdShowFailed(new ErrorInfo(errCode, errMsg));
                }
            }
            return;
        }

        curAdLoader.setParentAdLoaderStratifyGroup(stratifyGroup);
        StringDecryptor.decrypt("");
        final boolean isTransferShow = curAdLoader.isHasTransferShow();
        final boolean isCacheValid = AdCacheEntry.isCacheAvailable(curAdLoader);
        // A loader that was transfer-shown, or for which AdCacheEntry.isCacheAvailable is true, is
        // not shown; a replacement is sought, and errMsg records which condition applied.
        if (isTransferShow || isCacheValid) {
            final String errMsg = StringDecryptor.decrypt(isTransferShow ? ""
                    : "");
            StringDecryptor.decrypt("");
            curAdLoader.getPositionId();

            // The best-ranked loader from the loop is preferred when it differs from the current
            // one. It is removed from loaderList so it can be prepended below, and the current
            // loader is not detached yet.
            if (retryLoader != null && retryLoader != curAdLoader) {
                stratifyGroup.loaderList.remove(retryLoader);
                finalAdLoader = retryLoader;

                StringDecryptor.decrypt("");
                finalAdLoader.getPositionId();
            } else {
                // Here the current loader is detached with flag true before selectBestLoader runs,
                // and a result identical to it is discarded.
                stratifyGroup.detachLoader(curAdLoader, true);

                finalAdLoader = stratifyGroup.selectBestLoader(curAdLoader.isHighEcpmPoolCache(), true);
                if (finalAdLoader == curAdLoader) {
                    finalAdLoader = null;
                }

                if (finalAdLoader != null) {
                    StringDecryptor.decrypt("");
                    finalAdLoader.getPositionId();
                }
            }

            // another loader is available: swap it in and show again
            if (finalAdLoader != null) {
                // The replacement is prepended so the recursive showAd takes it as the current
                // loader.
                StringDecryptor.decrypt("");
                finalAdLoader.getPositionId();

                // 当前广告加载器从池中移出
                // The current ad loader moves out of the pool
                stratifyGroup.logBuffer.append(StringDecryptor.decrypt(""));
                // In the retry-loader path this is the only detach of the current loader; in the
                // other path it is a second detach, with flag false.
                stratifyGroup.detachLoader(curAdLoader, false);

                // 添加备用广告，插入广告池中
                // Add alternate ad, insert in ad pool
                stratifyGroup.prependLoader(finalAdLoader);

                // 此处为递归调用
                // There is a recursive call here
                stratifyGroup.showAd(activity, tencentAdRotateHours);
            } else {
                // no other loader: report the show failure
                curAdLoader.showFailStat(StringHelper2.logAndNewBuilder("")
                        .append(StringDecryptor.decrypt(""))
                        .append(errMsg)
                        .toString());
                // Code 503 carries errMsg, so the listener learns whether transfer show or cache
                // state blocked the show.
                IAdListener2 listener = stratifyGroup.listener;
                if (listener != null) {
                    listener.onAdShowFailed(new ErrorInfo(503, errMsg));
                }
            }
            return;
        }

        StringDecryptor.decrypt("");
        curAdLoader.getPositionId();
        // hasConfigCache feeds whichever selector runs below.
        final boolean hasConfigCache = AdLoaderCache.hasCacheConfig(curAdLoader);

        // get candidate and winner loader to show
        if (!stratifyGroup.isEnabled) {
            // Group not enabled: selectCacheLoader may offer a cached loader to show instead of
            // the current one, and no win report is made on this path.
            finalAdLoader = stratifyGroup.selectCacheLoader(curAdLoader, hasConfigCache);
            if (finalAdLoader != null) {
                // The current loader leaves the pool and the chosen one goes to the front; a
                // non-cache current loader is also reported as loaded and the cache operation
                // dispatched again.
                stratifyGroup.logBuffer.append(StringDecryptor.decrypt(""));
                stratifyGroup.detachLoader(curAdLoader, true);
                stratifyGroup.prependLoader(finalAdLoader);

                if (!curAdLoader.isCache()) {
                    stratifyGroup.reportLoaded(stratifyGroup.groupName, curAdLoader);
                    stratifyGroup.worker.dispatchCacheOperate(stratifyGroup.groupName);
                }

                StringDecryptor.decrypt("");
                finalAdLoader.getEcpm();
                StringDecryptor.decrypt("");
                curAdLoader.getEcpm();
                StringDecryptor.decrypt("");
            } else if (AdLoaderCache.isCacheValid(curAdLoader)) {
                // No alternative, but AdLoaderCache says the current loader's cache is valid. The
                // load-finish stat is sent and the show is abandoned with code -500. A non-cache
                // loader is detached and reported; a cache loader has its quote count lowered.
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

                StatisticsReporter.reportAdLoadFinish(curAdLoader.getStatisticsAdBean(), 1);
                if (!curAdLoader.isCache()) {
                    stratifyGroup.logBuffer.append(StringDecryptor.decrypt(""));
                    stratifyGroup.detachLoader(curAdLoader, true);

                    stratifyGroup.reportLoaded(stratifyGroup.groupName, curAdLoader);
                    stratifyGroup.worker.dispatchCacheOperate(stratifyGroup.groupName);
                } else {
                    StringDecryptor.decrypt("");
                    curAdLoader.subCacheQuoteCount();
                }

                stratifyGroup.isFilled = false;
                IAdListener2 listener = stratifyGroup.listener;
                if (listener != null) {
                    listener.onAdShowFailed(new ErrorInfo(-500, StringDecryptor.decrypt("")));
                }
                return;
            } else {
                StringDecryptor.decrypt("");
                // Neither case applies, so the current loader itself is shown.
                finalAdLoader = curAdLoader;
            }
        } else {
            // Enabled group: selectCandidates returns two slots, index 0 the loader to show
            // instead (or null) and index 1 a second candidate for the win report.
            final AdLoader[] twoLoader = stratifyGroup.selectCandidates(curAdLoader, hasConfigCache);
            finalAdLoader = twoLoader[0];
            final AdLoader secondAdLoader = twoLoader[1];
            if (finalAdLoader != null) {
                // A cache loader that is being replaced gives back one quote count before it is
                // detached.
                if (curAdLoader.isCache()) {
                    curAdLoader.subCacheQuoteCount();
                }

                stratifyGroup.logBuffer.append(StringDecryptor.decrypt(""));
                stratifyGroup.detachLoader(curAdLoader, true);
                stratifyGroup.prependLoader(finalAdLoader);


                if (!curAdLoader.isCache()) {
                    stratifyGroup.reportLoaded(stratifyGroup.groupName, curAdLoader);
                    stratifyGroup.worker.dispatchCacheOperate(stratifyGroup.groupName);
                }

                // Unlike the abandon path, the load-finish stat here is sent only when the
                // replaced loader's cache is valid, and the show continues with the new loader.
                if (AdLoaderCache.isCacheValid(curAdLoader)) {
                    StatisticsReporter.reportAdLoadFinish(curAdLoader.getStatisticsAdBean(), 1);
                }

                StringDecryptor.decrypt("");
                finalAdLoader.getEcpm();
                StringDecryptor.decrypt("");
                curAdLoader.getEcpm();
                StringDecryptor.decrypt("");
            } else if (AdLoaderCache.isCacheValid(curAdLoader)) {
                // Same abandon handling, code -500, as in the disabled branch.
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

                StatisticsReporter.reportAdLoadFinish(curAdLoader.getStatisticsAdBean(), 1);
                if (!curAdLoader.isCache()) {
                    stratifyGroup.logBuffer.append(StringDecryptor.decrypt(""));
                    stratifyGroup.detachLoader(curAdLoader, true);

                    stratifyGroup.reportLoaded(stratifyGroup.groupName, curAdLoader);
                    stratifyGroup.worker.dispatchCacheOperate(stratifyGroup.groupName);
                } else {
                    StringDecryptor.decrypt("");
                    curAdLoader.subCacheQuoteCount();
                }
                stratifyGroup.isFilled = false;

                IAdListener2 listener = stratifyGroup.listener;
                if (listener != null) {
                    listener.onAdShowFailed(new ErrorInfo(-500, StringDecryptor.decrypt("")));
                }
                return;
            } else {
                StringDecryptor.decrypt("");
                finalAdLoader = curAdLoader;
            }

            // The win report gets the loader to show, the original current loader and the second
            // candidate; when nothing replaced it, the first two are the same loader.
            AdConstants.reportWin(finalAdLoader, curAdLoader, secondAdLoader);
        }

        // passed on to concrete AdLoader.show of each provider/strategy
        final AdLoader biddingWinLoader = finalAdLoader.toEntity(stratifyGroup.context, stratifyGroup.worker, stratifyGroup.workerParams,
                stratifyGroup.sessionId, stratifyGroup.listener);
        // toEntity builds the loader that is actually shown from the group's context, worker,
        // params, session and listener; it is linked back to this group before show.
        biddingWinLoader.setParentAdLoaderStratifyGroup(stratifyGroup);
        biddingWinLoader.show(activity, tencentAdRotateHours);
    }
}
