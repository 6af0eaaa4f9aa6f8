/*
 * Keeps a chain of ad loaders for one request and decides which loaded ad gets shown. Loader
 * callbacks go through onLoaderSuccess or onLoaderFail into handleLoaded, which sets isFilled and
 * posts a loaded or failed notice to the UI thread. Later, showAd reads isFilled and the head
 * loader from requestLoader. When the head has already been transfer-shown or its cache entry is
 * flagged, showAd replaces it using detachLoader and prependLoader. Each failure is reported to
 * the listener as an ErrorInfo with a numeric code. canLoad and fetchLoader use the same head swap
 * before a load.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class AdLoaderGroup  extends AdLoaderStratifyGroup {
    /**
     * Does nothing here, so a call through the base type starts no further load from this group.
     */
    @Override
    public void loadNext() {
    }

    /**
     * Returns false when there is no head loader. Returns true for a head that is not a cache,
     * VAD-position or high-eCPM-pool loader, and true for such a loader that has not been
     * transfer-shown yet. A transfer-shown head is replaced by selectLoader with the same
     * high-eCPM flag. The result is false if no replacement is found.
     */
    @Override
    public boolean canLoad() {
        AdLoader adLoader = requestLoader();
        if (adLoader == null) {
            return false;
        }
        if (!adLoader.isCache() && !adLoader.isVADPosIdRequest() && !adLoader.isHighEcpmPoolCache()) {
            return true;
        }
        if (!adLoader.isHasTransferShow()) {
            return true;
        }
        AdLoader adLoader2 = selectLoader(adLoader.isHighEcpmPoolCache());
        if (adLoader2 == null) {
            return false;
        }
        StringDecryptor.decrypt("");
        adLoader2.getPositionId();
        this.logBuffer.append(StringDecryptor.decrypt(""));
        detachLoader(adLoader, true);
        prependLoader(adLoader2);
        // The new head is checked from the start, so a replacement that is itself transfer-shown
        // triggers another swap.
        return canLoad();
    }

    /**
     * Returns null until a load has succeeded. If a head loader exists, its succeed loader is
     * returned. Without a head, a loader from selectLoader(false) is prepended only when
     * canLoadNext is true, and the result is read back through requestLoader.
     */
    @Override
    public AdLoader fetchLoader(boolean canLoadNext) {
        if (!this.isFilled) {
            return null;
        }
        if (this.firstLoader != null) {
            return this.firstLoader.getSucceedLoader();
        }
        if (!canLoadNext) {
            return null;
        }
        AdLoader selectLoader = selectLoader(false);
        if (selectLoader == null) {
            return null;
        }
        StringDecryptor.decrypt("");
        selectLoader.getPositionId();
        prependLoader(selectLoader);
        return requestLoader();
    }

    /**
     * groupKey joins the position id, the request tag, the source type and a mode label. worker,
     * positionId and sourceType are read after super() has set them.
     */
    public AdLoaderGroup(AdRequestConfig adRequestConfig) {
        super(adRequestConfig);
        String defaultLabel = StringDecryptor.decrypt("");
        // The label depends on worker.isPushCacheEnabled(), so the same position gets different
        // keys with push cache on and off.
        String modeLabel = this.worker.isPushCacheEnabled() ? StringDecryptor.decrypt("") : defaultLabel;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecryptor.decrypt(""));
        StringHelper2.appendWithLog(sb2, this.positionId, "");
        StringHelper2.appendWithLog(sb2, adRequestConfig.tag, "");
        sb2.append(this.sourceType);
        sb2.append(StringDecryptor.decrypt(""));
        sb2.append(modeLabel);
        sb2.append(StringDecryptor.decrypt(""));
        this.groupKey = sb2.toString();
    }

    /**
     * An empty group does nothing; otherwise an AdReloadTask for this group is posted through
     * ThreadUtils.runInUIThread.
     */
    @Override
    public void release() {
        if (isEmpty()) {
            return;
        }
        StringDecryptor.decrypt("");
        this.firstLoader.getPositionId();
        ThreadUtils.runInUIThread(new AdReloadTask(this), false);
    }

    /**
     * Null loaders are ignored. Success and failure both end in handleLoaded, which tells them
     * apart by adLoader.loadSucceed.
     */
    @Override
    public void onLoaderSuccess(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        StringDecryptor.decrypt("");
        adLoader.getIndex();
        StringDecryptor.decrypt("");
        adLoader.getPositionId();
        StringDecryptor.decrypt("");
        handleLoaded(adLoader);
    }

    /**
     * Expects a non-null loader, because getIndex() is called on it before handleLoaded.
     */
    @Override
    public void onLoaderFail(AdLoader adLoader) {
        StringDecryptor.decrypt("");
        adLoader.getIndex();
        StringDecryptor.decrypt("");
        adLoader.getPositionId();
        StringDecryptor.decrypt("");
        handleLoaded(adLoader);
    }

    /**
     * Failure codes sent to the listener: -500 when nothing is filled or a stale cache is dropped;
     * 506 when push cache is on and no usable loader remains; 509 when there is no head otherwise;
     * 503 when the head cannot be reused and has no replacement. Each failure returns without
     * showing anything, and with no listener set it is silent.
     */
    @Override
    public void showAd(Activity activity, int containerWidth) {
        StringDecryptor.decrypt("");
        if (!this.isFilled) {
            StringDecryptor.decrypt("");
            ErrorInfo errorInfo = new ErrorInfo(-500, StringDecryptor.decrypt(""));
            if (this.listener != null) {
                this.listener.onAdShowFailed(errorInfo);
                return;
            }
            return;
        }
        AdLoader selectBestLoader = requestLoader();
        if (selectBestLoader == null) {
            if (this.worker != null && this.worker.isPushCacheEnabled() && this.listener != null) {
                this.listener.onAdShowFailed(new ErrorInfo(506, StringDecryptor.decrypt("")));
                return;
            }
            StringDecryptor.decrypt("");
            ErrorInfo errorInfo2 = new ErrorInfo(509, StringDecryptor.decrypt(""));
            if (this.listener != null) {
                this.listener.onAdShowFailed(errorInfo2);
                return;
            }
            return;
        }
        selectBestLoader.setParentAdLoaderStratifyGroup(this);
        StringDecryptor.decrypt("");
        boolean isHasTransferShow = selectBestLoader.isHasTransferShow();
        boolean isCacheAvailable = AdCacheEntry.isCacheAvailable(selectBestLoader);
        // A head that is transfer-shown, or that AdCacheEntry.isCacheAvailable flags, is not shown
        // again. It is detached, and selectBestLoader(…, true) looks for another loader with the
        // same high-eCPM flag.
        if (isHasTransferShow || isCacheAvailable) {
            String failReason = StringDecryptor.decrypt(isHasTransferShow ? "" : "");
            StringDecryptor.decrypt("");
            selectBestLoader.getPositionId();
            detachLoader(selectBestLoader, true);
            AdLoader selectBestLoader2 = selectBestLoader(selectBestLoader.isHighEcpmPoolCache(), true);
            // Getting the same loader A back counts as no replacement, so A is not retried after
            // being detached and the code falls through to the 506 or 503 failure instead of
            // recursing on A.
            if (selectBestLoader2 == selectBestLoader) {
                selectBestLoader2 = null;
            }
            if (selectBestLoader2 != null) {
                StringDecryptor.decrypt("");
                selectBestLoader2.getPositionId();
                this.logBuffer.append(StringDecryptor.decrypt(""));
                detachLoader(selectBestLoader, false);
                prependLoader(selectBestLoader2);
                // The recursive call reruns every check on the new head, including the
                // transfer-show and cache checks.
                showAd(activity, containerWidth);
                return;
            }
            StringDecryptor.decrypt("");
            if (this.worker != null && this.worker.isPushCacheEnabled() && this.listener != null) {
                selectBestLoader.showFailStat(StringDecryptor.decrypt(""));
                this.listener.onAdShowFailed(new ErrorInfo(506, StringDecryptor.decrypt("")));
                return;
            }
            // failReason is one of two texts, chosen by isHasTransferShow, and it also becomes the
            // message of the 503 error.
            selectBestLoader.showFailStat(StringDecryptor.decrypt("") + failReason);
            ErrorInfo errorInfo3 = new ErrorInfo(503, failReason);
            if (this.listener != null) {
                this.listener.onAdShowFailed(errorInfo3);
                return;
            }
            return;
        }
        StringDecryptor.decrypt("");
        selectBestLoader.getPositionId();
        AdLoader adLoader;
        boolean hasCacheConfig = AdLoaderCache.hasCacheConfig(selectBestLoader);
        // When isEnabled is false, selectCacheLoader looks for a single cache alternative. When
        // isEnabled is true, selectCandidates supplies a winner and a runner-up for reportWin.
        if (!this.isEnabled) {
            adLoader = selectCacheLoader(selectBestLoader, hasCacheConfig);
            if (adLoader != null) {
                this.logBuffer.append(StringDecryptor.decrypt(""));
                detachLoader(selectBestLoader, true);
                prependLoader(adLoader);
                // If the replaced head did not come from cache, it is reported as loaded under
                // groupName and the worker gets dispatchCacheOperate.
                if (!selectBestLoader.isCache()) {
                    reportLoaded(this.groupName, selectBestLoader);
                    this.worker.dispatchCacheOperate(this.groupName);
                }
                StringDecryptor.decrypt("");
                adLoader.getEcpm();
                StringDecryptor.decrypt("");
                selectBestLoader.getEcpm();
                StringDecryptor.decrypt("");
            } else if (AdLoaderCache.isCacheValid(selectBestLoader)) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (selectBestLoader.isCache()) {
                    StringDecryptor.decrypt("");
                    selectBestLoader.subCacheQuoteCount();
                }
                StatisticsReporter.reportAdLoadFinish(selectBestLoader.getStatisticsAdBean(), 1);
                this.isFilled = false;
                IAdListener2 iAdListener2 = this.listener;
                if (iAdListener2 != null) {
                    iAdListener2.onAdShowFailed(new ErrorInfo(-500, StringDecryptor.decrypt("")));
                    return;
                }
                return;
            } else {
                StringDecryptor.decrypt("");
                // Neither case applies, so the head itself is shown.
                adLoader = selectBestLoader;
            }
        } else {
            // Index 0 is the loader to show instead of the head and index 1 is the runner-up, so
            // the array must have at least two elements.
            AdLoader[] selectCandidates = selectCandidates(selectBestLoader, hasCacheConfig);
            adLoader = selectCandidates[0];
            AdLoader runnerUpLoader = selectCandidates[1];
            if (adLoader != null) {
                // Unlike the isEnabled-false path, the head's quote count is reduced before the
                // swap here. Its load finish is reported only while its cache is still valid.
                if (selectBestLoader.isCache()) {
                    selectBestLoader.subCacheQuoteCount();
                }
                this.logBuffer.append(StringDecryptor.decrypt(""));
                detachLoader(selectBestLoader, true);
                prependLoader(adLoader);
                if (!selectBestLoader.isCache()) {
                    reportLoaded(this.groupName, selectBestLoader);
                    this.worker.dispatchCacheOperate(this.groupName);
                }
                if (AdLoaderCache.isCacheValid(selectBestLoader)) {
                    StatisticsReporter.reportAdLoadFinish(selectBestLoader.getStatisticsAdBean(), 1);
                }
                StringDecryptor.decrypt("");
                adLoader.getEcpm();
                StringDecryptor.decrypt("");
                selectBestLoader.getEcpm();
                StringDecryptor.decrypt("");
            } else if (AdLoaderCache.isCacheValid(selectBestLoader)) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (selectBestLoader.isCache()) {
                    StringDecryptor.decrypt("");
                    selectBestLoader.subCacheQuoteCount();
                }
                StatisticsReporter.reportAdLoadFinish(selectBestLoader.getStatisticsAdBean(), 1);
                this.isFilled = false;
                IAdListener2 iAdListener22 = this.listener;
                if (iAdListener22 != null) {
                    iAdListener22.onAdShowFailed(new ErrorInfo(-500, StringDecryptor.decrypt("")));
                    return;
                }
                return;
            } else {
                StringDecryptor.decrypt("");
                adLoader = selectBestLoader;
            }
            // Reached only when an ad will be shown. It is passed the shown loader (the
            // alternative or the head itself), the original head and the runner-up.
            AdConstants.reportWin(adLoader, selectBestLoader, runnerUpLoader);
        }
        // The chosen loader becomes a displayable entity built with this group's context, worker,
        // params, session id and listener, and its parent link is set again before show.
        AdLoader mAdEntity = adLoader.toEntity(this.context, this.worker, this.workerParams, this.sessionId, this.listener);
        mAdEntity.setParentAdLoaderStratifyGroup(this);
        mAdEntity.show(activity, containerWidth);
    }

    /**
     * adLoader becomes both first and last loader. If it is not already parented by an
     * AdLoaderGroup, it is detached, first and last are set again after detachLoader, and its
     * parent becomes the new group.
     */
    public static AdLoaderGroup createGroup(AdRequestConfig adRequestConfig, AdLoader adLoader) {
        AdLoaderGroup adLoaderGroup = new AdLoaderGroup(adRequestConfig);
        adLoaderGroup.firstLoader = adLoader;
        adLoaderGroup.lastLoader = adLoader;
        if (adLoader.getParentAdLoaderStratifyGroup() == null || !(adLoader.getParentAdLoaderStratifyGroup() instanceof AdLoaderGroup)) {
            adLoaderGroup.logBuffer.append(StringDecryptor.decrypt(""));
            adLoaderGroup.detachLoader(adLoader, true);
            adLoaderGroup.firstLoader = adLoader;
            adLoaderGroup.lastLoader = adLoader;
            adLoader.setParentAdLoaderStratifyGroup(adLoaderGroup);
        }
        return adLoaderGroup;
    }

    /**
     * An empty group ignores the result. Success sets isFilled and posts AdLoadedNotifier2, while
     * failure clears isFilled and posts AdLoadFailedNotifier. In both cases isFilled is updated
     * before the notice is handed to ThreadUtils.runInUIThread.
     */
    public final void handleLoaded(AdLoader adLoader) {
        if (isEmpty()) {
            return;
        }
        if (adLoader.loadSucceed) {
            this.isFilled = true;
            AdLoader requestLoader2 = requestLoader();
            if (requestLoader2 != null) {
                StringDecryptor.decrypt("");
                requestLoader2.getSceneAdId();
                StringDecryptor.decrypt("");
                requestLoader2.getPositionId();
                StringDecryptor.decrypt("");
                requestLoader2.getEcpmByProperty();
                StringDecryptor.decrypt("");
            }
            StringDecryptor.decrypt("");
            adLoader.getIndex();
            StringDecryptor.decrypt("");
            adLoader.getPositionId();
            StringDecryptor.decrypt("");
            adLoader.getPositionId();
            StringDecryptor.decrypt("");
            ThreadUtils.runInUIThread(new AdLoadedNotifier2(this));
            return;
        }
        this.isFilled = false;
        ThreadUtils.runInUIThread(new AdLoadFailedNotifier(this));
    }
}
