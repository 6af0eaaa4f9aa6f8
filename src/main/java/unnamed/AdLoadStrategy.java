/*
 * A waterfall ad group keyed by position id, config tag and source type that decides whether an ad
 * can load. A reused loader (cache, VAD position request or high-eCPM pool) that has already been
 * shown is detached and replaced by a newly selected loader, and the check repeats. With no loader
 * at all, the decision passes to the next group in the chain. Showing is delegated to
 * StratifyAdShower.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdLoadStrategy extends AbstractWaterfallLoader {

    public AdLoadStrategy(AdRequestConfig config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
        initialized = false;

        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(StringDecoder.decode(""));
        StringHelper2.appendWithLog(keyBuilder, positionId, "");
        StringHelper2.appendWithLog(keyBuilder, config.tag, "");
        keyBuilder.append(sourceType).append(StringDecoder.decode(""));
        // groupKey joins the position id, the request tag and the source type, so groups differing
        // in any of these get distinct keys.
        groupKey = keyBuilder.toString();
    }

    @Override
    public boolean canLoad() {
        AdLoader loaderByProperty = fetchLoader(true);
        if (loaderByProperty != null) {
            // A reused loader that was already shown is swapped for the next candidate
            if ((loaderByProperty.isCache() || loaderByProperty.isVADPosIdRequest() || loaderByProperty.isHighEcpmPoolCache()) && loaderByProperty.isHasTransferShow()) {
                // The flag tells selectLoader whether the loader being replaced came from the
                // high-eCPM pool.
                AdLoader loaderTmp = selectLoader(loaderByProperty.isHighEcpmPoolCache());
                if (loaderTmp != null) {
                    StringDecoder.decode("");
                    loaderTmp.getPositionId();
                    logBuffer.append(StringDecoder.decode(""));
                    detachLoader(loaderByProperty, true);
                    prependLoader(loaderTmp);
                    // Recursion re-checks the new head. It stops once the head is not a shown
                    // reuse, or when selectLoader returns null.
                    return canLoad();

                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            // An empty group defers to the next group, and the chain ends with false.
            AdLoaderStratifyGroup next = this.nextGroup;
            if (next != null) {
                return next.canLoad();
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity context, int position) {
        StratifyAdShower.showAd(this, context, position);
    }

}
