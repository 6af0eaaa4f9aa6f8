/*
 * Stores the HdAdData$1 callback it is given in a final field that only the constructor sets.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData$1;

/** The hudong ad click that opened a web page: closing the page tells the ad's listener. */
public class HdAdClickWebCallback {
    public final HdAdData$1 callback;

    public HdAdClickWebCallback(HdAdData$1 callback) {
        this.callback = callback;
    }
}
