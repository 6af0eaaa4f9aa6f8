/*
 * Receives the preload configuration reply. On failure it clears the owner's initialized flag. On
 * success it stores the queue size as the owner's maxRetry and starts loads from the returned
 * position list, up to that size.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.List;

public class PreLoadCallback implements ICommonRequestListener {
    public final AdPreloadManager owner;
    public final boolean fillPool;

    public PreLoadCallback(AdPreloadManager owner, boolean fillPool) {
        this.owner = owner;
        this.fillPool = fillPool;
    }

    @Override
    public void onFail(String errorMsg) {
        this.owner.initialized.set(false);
    }

    @Override
    public void onSuccess(Object result) {
        PreLoadBean bean = (PreLoadBean) result;
        AdPreloadManager ctx = this.owner;
        boolean fillPool = this.fillPool;
        // Before the SDK is initialized the reply is ignored and the owner is left unchanged.
        if (!AdSdkManager.initialized) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }
        int queueSize = bean.adLoadQueueSize;
        ctx.maxRetry = queueSize;
        StringDecryptor.decrypt("");
        List<PreLoadBean.AdConfigBean> adConfigList = bean.positionList;
        StringDecryptor.decrypt("");
        adConfigList.toString();
        if (adConfigList.isEmpty()) {
            // An empty list falls back to checkAndPreload instead of loading.
            StringDecryptor.decrypt("");
            ctx.checkAndPreload(fillPool);
            return;
        }
        // maxRetry equals queueSize at this point, so this is the smaller of the two: a list of 3
        // with a queue size of 5 gives 3 loads, and a list of 8 gives 5.
        int loadCount = adConfigList.size() < ctx.maxRetry ? adConfigList.size() : queueSize;
        int i = 0;
        while (i < loadCount && !adConfigList.isEmpty()) {
            // Each pass hands loadAd the list's current first element, and the emptiness check
            // ends the loop early if the list runs out.
            ctx.loadAd(adConfigList, adConfigList.get(0), fillPool);
            i = i + 1;
        }
    }
}
