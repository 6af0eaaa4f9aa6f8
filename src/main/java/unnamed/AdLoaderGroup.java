package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class AdLoaderGroup  extends AdLoaderStratifyGroup {
    @Override
    public void loadNext() {
    }

    @Override
    public boolean canLoad() {
        AdLoader adLoader = requestLoader();
        return adLoader != null && !adLoader.isHasTransferShow();
    }

    @Override
    public AdLoader fetchLoader(boolean canLoadNext) {
        if (!this.isFilled || this.firstLoader == null) {
            return null;
        }
        return this.firstLoader.getSucceedLoader();
    }

    public AdLoaderGroup(AdRequestConfig adRequestConfig) {
        super(adRequestConfig);
        String defaultLabel = StringDecryptor.decrypt("");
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

    @Override
    public void release() {
        if (isEmpty()) {
            return;
        }
        StringDecryptor.decrypt("");
        this.firstLoader.getPositionId();
        ThreadUtils.runInUIThread(new AdReloadTask(this), false);
    }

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

    @Override
    public void onLoaderFail(AdLoader adLoader) {
        StringDecryptor.decrypt("");
        adLoader.getIndex();
        StringDecryptor.decrypt("");
        adLoader.getPositionId();
        StringDecryptor.decrypt("");
        handleLoaded(adLoader);
    }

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
        if (selectBestLoader.isHasTransferShow()) {
            selectBestLoader.showFailStat(StringDecryptor.decrypt(""));
            if (this.listener != null) {
                this.listener.onAdShowFailed(new ErrorInfo(503, StringDecryptor.decrypt("")));
            }
            return;
        }
        StringDecryptor.decrypt("");
        selectBestLoader.getPositionId();
        AdLoader adLoader = selectBestLoader;
        AdLoader mAdEntity = adLoader.toEntity(this.context, this.worker, this.workerParams, this.sessionId, this.listener);
        mAdEntity.setParentAdLoaderStratifyGroup(this);
        mAdEntity.show(activity, containerWidth);
    }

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
