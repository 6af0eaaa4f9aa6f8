/*
 * Callback that reports the price found for an ad position, along with a source offering id.
 */
package unnamed;

import com.xm.ark.adcore.global.AdPositionType;

public interface AdPriceCallback {

    void onPriceResult(@AdPositionType int adPositionId, double adPrice, long adOfferingInfoFromId);
}
