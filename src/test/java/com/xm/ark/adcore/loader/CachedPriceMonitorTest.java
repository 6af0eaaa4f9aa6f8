/*
 * Loads one ad, puts its loader in the static share pool under its position type, registers a
 * price listener with AdCacheManager, and advances the main looper past the monitor's tick twice.
 * The global config stored in MMKV before each tick sets the threshold. The first threshold is
 * above the ad's eCPM and must produce no report; the second equals it and must produce one report
 * with the ad's type and eCPM. @After takes the ad back out of the pool and stops the server.
 */
package com.xm.ark.adcore.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.server.SdkServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdCacheManager;
import unnamed.AdCacheStore;
import unnamed.AdPoolCache;
import unnamed.GlobalConfigManager;
import unnamed.SharePool;

/**
 * The host registers for cached-ad prices: once a loaded ad waits in the code-share pool and the
 * global config switches the monitor on, the SDK tells the host its position type and price on the
 * monitor's next tick (every 60 s); an ad below its position type's eCPM threshold is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class CachedPriceMonitorTest {

    private SdkServer server;
    private AdLoader pooled;

    @After
    public void stopServer() {
        // Stays null when loadAd threw before returning, and then nothing was put in the pool.
        if (pooled != null) {
            // the share pool is static: later tests must not take this test's ad
            ((SharePool) AdPoolCache.Strategies.sharePool).poll(String.valueOf(pooled.getPositionType()), null, null);
        }
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void pooledAdPriceReachesTheHostOnTheNextTick() throws Exception {
        AdLoader loader = pooled = loadAd("cachemon");
        ((SharePool) AdPoolCache.Strategies.sharePool).put(String.valueOf(loader.getPositionType()), loader);

        List<double[]> prices = new ArrayList<>();
        // The threshold is one above the ad's eCPM; for example, an ad at 12.0 is checked against
        // 13.0 and must not be offered.
        storeFrequencyConfig(loader.getPositionType(), loader.getEcpm() + 1);
        // The listener receives type, price and expiry, and only type and price are kept; null is
        // passed as the first argument.
        AdCacheManager.addAdListener(null, (type, price, expire) -> prices.add(new double[]{type, price}));
        waitTick(prices);
        // An empty list after a full tick counts as filtered only because the second tick below
        // does report.
        assertTrue(prices.isEmpty());

        // A threshold equal to the eCPM is accepted, so an equal price passes.
        storeFrequencyConfig(loader.getPositionType(), loader.getEcpm());
        waitTick(prices);
        assertEquals(1, prices.size());
        assertEquals(loader.getPositionType(), (int) prices.get(0)[0]);
        // The price is compared with a tolerance of 0.001, since it arrives as a double.
        assertEquals(loader.getEcpm(), prices.get(0)[1], 0.001);
    }

    private AdLoader loadAd(String position) throws Exception {
        server = LoaderTestSupport.startServerAndSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] loaded = {false};
        AdWorker worker = LoaderTestSupport.newWorker(activity, position, loaded);
        worker.oO0oo0o();
        // the load asks for the global config: its answer comes before the test's ticks, not among them
        LoaderTestSupport.waitUntil(() -> loaded[0] && !GlobalConfigManager.Holder.INSTANCE.configRequesting.get());
        assertTrue(loaded[0]);
        return worker.getCurrentLoader();
    }

    /** The global config the SDK keeps: monitor on, ads accepted at once, one threshold for the type. */
    private static void storeFrequencyConfig(int positionType, double threshold) {
        // The threshold is joined into the JSON as text, so a double prints as Double.toString
        // gives it (for example 13.0).
        MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId).encode(AdCacheStore.globalConfigKey,
                "{\"adFrequencyConfig\":{\"cacheMonitorSwitch\":1,\"expireMinutes\":0,\"positionRules\":"
                        + "[{\"positionType\":" + positionType + ",\"ecpmThreshold\":" + threshold + "}]}}");
    }

    private static void waitTick(List<double[]> prices) throws Exception {
        // The wait ends on any change in the list's size from before this tick.
        int before = prices.size();
        // 61 s of looper time moves the clock past one 60 s tick. The loop then polls up to 40
        // times, 50 ms apart (about 2 s), for a report to arrive.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        for (int i = 0; i < 40 && prices.size() == before; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
