/*
 * Lifecycle callbacks for an ad: failure carries a JSON string and success carries the loaded ad
 * data.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

public interface HudongAdListener {
    void onShow();

    void onClose();

    void onFail(String jsonString);

    void onSuccess(HdAdData mHdAdData);
}
