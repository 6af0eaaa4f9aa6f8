/*
 * Handles ad load requests by reporting the eCPM price of reward-type loaders. For position type 5
 * it converts the eCPM to a BigDecimal, passes its string form to the callback, and feeds the
 * amount into a TotalAmountUpdater built from the reward state, this TAG and the user service.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import java.math.BigDecimal;

public class EcpmPriceReporter implements AdLoadRequester {
    public static final String TAG = StringDecoder.decode("");


    @Override
    public void request(AdLoader loader, ErrorCallback callback) {

        // Null loaders and any position type other than 5 return without touching the callback.
        if (loader == null) {
            return;
        }
        if (loader.getPositionType() == 5) {
            loader.getPositionId();
            RewardEvents rewardEvents = RewardEvents.Holder.INSTANCE;

            BigDecimal v = BigDecimal.valueOf(loader.getEcpm());
            StringDecoder.decode("");
            StringDecoder.decode("");
            v.toString();
            String price = v.toString();
            callback.onError(price);
            new TotalAmountUpdater(rewardEvents.state, TAG, ModuleService.getService(IUserService.class), callback).onAmountAdded(v);
        }
    }

    @Override
    public void setErrorListener(ErrorCallback callback) {

    }

    /**
     * Fixed count independent of any load state.
     */
    @Override
    public int getLoadedCount() {
        return 6;
    }

}
