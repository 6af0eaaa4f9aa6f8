/*
 * Subclasses implement only onAdReady, which onSuccess calls with the loaded HdAdData. onShow and
 * onClose do nothing, and onFail ignores the JSON string it receives.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

/** A HudongAdListener that only needs the loaded ad. */
public abstract class HdAdDataListener implements HudongAdListener {
    public abstract void onAdReady(HdAdData data);

    @Override
    public void onSuccess(HdAdData data) {
        onAdReady(data);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onFail(String jsonString) {
    }
}
