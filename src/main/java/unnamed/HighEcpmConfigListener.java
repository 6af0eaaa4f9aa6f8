/*
 * Handles the high-eCPM position config response for an AdPositionLoader. It stores the returned
 * items on the owner, drops those whose position type the pool strategy reports as cached, and
 * starts up to limit loads. If nothing is left, regular preloading starts instead.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 高Ecpm广告位配置请求回调
 */
public class HighEcpmConfigListener implements ICommonRequestListener {

    /**
     * The loader whose pendingItems this listener replaces and whose loadItem it calls.
     */
    public final AdPositionLoader owner;

    /**
     * Upper bound on loads started from one successful response.
     */
    public final int limit;

    public HighEcpmConfigListener(AdPositionLoader adPositionLoader, int limit) {
        owner = adPositionLoader;
        this.limit = limit;
    }

    @Override
    public void onSuccess(Object obj) {
        // Unchecked cast: obj must be null or a List, otherwise a ClassCastException is thrown
        // here.
        owner.pendingItems  = (List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) obj;

        int limit = this.limit;
        // A null or empty response falls back to regular preloading and starts no loads.
        if (owner.pendingItems  == null || owner.pendingItems.isEmpty()) {
            StringDecoder.decode("");
            String tag = AdPreloadManager.TAG;
            AdPreloadManager.InstanceHolder.INSTANCE.startPreload();
            return;
        }

        // 过滤被屏蔽的广告位
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> removeItems = new ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : owner.pendingItems) {
            AdPositionFilter positionPolicy = AdPoolCache.Strategies.poolStrategy;
            // The pool strategy must be an AdConfigService or this cast throws; the position type
            // is compared as a string.
            if (((AdConfigService) positionPolicy).isPoolCached(String.valueOf(item.getAdPositionType()))) {
                removeItems.add(item);
            }
        }

        // 将被屏蔽的广告位去除
        owner.pendingItems.removeAll(removeItems);

        // If every item was already cached, regular preloading starts instead.
        if (owner.pendingItems.isEmpty()) {
            StringDecoder.decode("");
            String tag = AdPreloadManager.TAG;
            AdPreloadManager.InstanceHolder.INSTANCE.startPreload();
            return;
        }

        // Caps the number of loads at the list size, e.g. limit 3 with 2 items gives 2 passes.
        limit = limit < owner.pendingItems.size() ? limit : owner.pendingItems.size();
        for (int i = 0; i < limit && !owner.pendingItems.isEmpty(); i++) {
            // Each pass loads the current first element, so distinct items load only if loadItem
            // removes them from pendingItems; the isEmpty check ends the loop if the list runs
            // out.
            owner.loadItem(owner.pendingItems.get(0));
        }
    }

    @Override
    public void onFail(String reason) {
        // A failed request starts neither high-eCPM loads nor regular preloading.
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
