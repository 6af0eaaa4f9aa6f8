/*
 * Server-to-server bidding base for ad loaders. It reports S2S bidding with ECPM calculation,
 * starts a timer, then hands loading to the subclass through doLoad. When the auction result
 * arrives through biddingECPMWin or biddingECPMLoss, it records a price and calls the subclass's
 * reportWin or reportLoss. Win and loss swap load-mode flags 4 and 8, so a loader carries only its
 * latest outcome. Both prices take an increment from the shared GlobalConfigManager singleton,
 * which defaults to 1 when unset, and are stored as ints scaled by 100.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Set;

public abstract class AbstractBiddingAdLoader extends com.xm.ark.adcore.ad.loader.AdLoader {
    /**
     * Bid price for a win, scaled by 100. biddingECPMWin sets it before calling reportWin.
     */
    public int winPrice;
    /**
     * Price for a loss, scaled by 100. biddingECPMLoss sets it before calling reportLoss.
     */
    public int lossPrice;

    /**
     * Auction neighbours set by the win and loss callbacks. Each stays null until its matching
     * callback has run.
     */
    public AdLoader lowerBidder, higherBidder;

    @Override
    public boolean isBiddingModeS2s() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    public void startRequest() {
        StringDecoder.decode("");
        getSource().getSourceType();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The timer starts before the subclass load, so the measured time covers the whole
        // request.
        startCountTime();
        doLoad();
    }

    public abstract void doLoad();

    @Override
    public void biddingECPMLoss(AdLoader higherBidder) {
        super.biddingECPMLoss(higherBidder);
        if (isBiddingMode()) {
            addLoadMode(8);
            removeLoadMode(4);
            this.higherBidder = higherBidder;

            // Loss price is the winner's ECPM plus the loss increment, truncated to a whole
            // number, then multiplied by 100. For example, winner 12.7 plus increment 1 gives
            // 13.7, which truncates to 13 and is stored as 1300.
            double key = this.higherBidder.getEcpmByProperty();
            Set<String> sourceIds = GlobalConfigManager.sourceIds;
            GlobalConfigManager configManager = GlobalConfigManager.Holder.INSTANCE;
            // The default of 1 is written onto the singleton, so later bids reuse it.
            if (configManager.lossPriceValue == null) {
                configManager.lossPriceValue = BigDecimal.valueOf(1L);
            }
            BigDecimal bigDecimal = configManager.lossPriceValue;
            //最高这家广告平台的ecpm
            BigDecimal highestEcpm = BigDecimal.valueOf(key);
            lossPrice = highestEcpm.add(bigDecimal).setScale(
                    0,
                    RoundingMode.DOWN
            ).multiply(BigDecimal.valueOf(100L)).intValue();
            StringDecoder.decode("");
            this.higherBidder.getEcpmByProperty();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");

            // lossPrice must already be set here, because the subclass report runs next.
            reportLoss();

            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");

            // When the config's strategy is disabled, the loss is also recorded as a load failure.
            if (!configManager.isStrategyEnabled()) {
                loadFailStat(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(null)) {
                StatisticsReporter.reportAdEvent(
                        this.mStatisticsAdBean,
                        false,
                        lossPrice
                );
            }
        }
    }

    @Override
    public void biddingECPMWin(AdLoader lowerBidder) {
        super.biddingECPMWin(lowerBidder);
        if (isBiddingMode()) {
            // Marks this loader as the winner (mode 4) and clears any earlier loss flag (mode 8).
            addLoadMode(4);
            removeLoadMode(8);
            this.lowerBidder = lowerBidder;

            BigDecimal adPlacePrice;

            Set<String> sourceIds = GlobalConfigManager.sourceIds;
            GlobalConfigManager configManager = GlobalConfigManager.Holder.INSTANCE;
            if (configManager.winPriceValue == null) {
                configManager.winPriceValue = BigDecimal.valueOf(1L);
            }
            BigDecimal winPriceValue = configManager.winPriceValue;

            // 给出价的时候会有一个随机的阀值
            double thresholdValue = Math.floor(Math.random() * 5 + 1);
            // With no runner-up, the loader compares against its own ECPM.
            AdLoader loader = this.lowerBidder != null
                    ? this.lowerBidder : this;

            double lowestEcpm = loader.getEcpmByProperty();
            // The bid is the lower of two values: own ECPM minus 0.01 to 0.05, or runner-up ECPM
            // plus the win increment. For example, own 10, runner-up 8, increment 1 and threshold
            // 3 give min(9.97, 9) = 9, so winPrice becomes 900.
            double v = Math.min(
                    getEcpmByProperty() - thresholdValue * 0.01,
                    winPriceValue.doubleValue() + lowestEcpm
            );
            // After scaling by 100, intValue truncates toward zero and Math.max clamps negative
            // bids to 0.
            adPlacePrice = BigDecimal.valueOf(v);

            // 最终出价
            winPrice = Math.max(0, adPlacePrice.multiply(
                    BigDecimal.valueOf(100L)).intValue());
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");

            // winPrice is final before the subclass reports the win.
            reportWin();

            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (!TextUtils.isEmpty(null)) {
                StatisticsReporter.reportAdEvent(
                        this.mStatisticsAdBean, true, winPrice);
            }
        }
    }

    public abstract void reportWin();

    public abstract void reportLoss();

    protected AbstractBiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                      IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }
}
