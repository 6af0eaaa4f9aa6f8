/*
 * Runs a periodic ad-cache check while the app is in the foreground and the cache-monitor switch
 * in the global config is on. init() builds the single instance, registers it with EventBus and
 * the app-state listeners, and replays registrations made before it ran. After init, addAdListener
 * records the listener and posts BooleanFlag(true). checkStartEvent receives that on the main
 * thread and starts countDownTimer once both isInitialized and isResumed are true. Each
 * scheduleTick hands adCacheHandler.checkAdCache to a global worker thread, and
 * onForegroundChanged starts or stops the timer.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.adcore.ad.cacheNoty.AdCacheMonitor$2;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheManager implements AppStateListener, AdCacheListener {

    public static final List<AdPriceCallback> pendingAdListeners = new ArrayList<>();
    
    /**
     * Set once under the class lock in init; volatile so the unlocked check in addAdListener sees
     * it.
     */
    public static volatile boolean isInitialized = false;
    
    /**
     * Set by the first addAdListener call after init, even when the switch turns out to be off;
     * until then checkStartEvent never starts the timer.
     */
    public static volatile boolean isResumed = false;
    
    public static List<PendingAdListener> pendingRegistrations = new ArrayList<>();
    
    public final AdPoolSelector adCacheHandler = new AdPoolSelector(this);
    
    /**
     * Each tick queues a cache check on the global work thread, so the check itself stays off the
     * thread that delivers ticks.
     */
    public final TickTimer countDownTimer = new TickTimer(60000L, 1000L) {
        @Override
        public void scheduleTick(final int tickCount) {
            StringBuilder sb = StringHelper2.logAndNewBuilder("")
                    .append(StringDecoder.decode(""))
                    .append(tickCount == Integer.MAX_VALUE ? StringDecoder.decode("") : tickCount)
                    .append(StringDecoder.decode(""))
                    .append(Thread.currentThread().getName());
            sb.toString();
            ThreadUtils.runInGlobalWorkThread(adCacheHandler::checkAdCache);
        }
    };


    public static volatile AdCacheManager instance;

    /**
     * SDK 初始化时创建：收开关事件和前后台变化，交付初始化前登记（且页面未销毁）的监听
     */
    public static void init() {
        List<PendingAdListener> pending;
        // The lock makes the isInitialized check-and-set and the list swap one step, so concurrent
        // init calls create one instance and only the first replays the pending list.
        synchronized (AdCacheManager.class) {
            if (isInitialized) {
                return;
            }
            instance = new AdCacheManager();
            EventBus.getDefault().register(instance);
            AdSdkManager.appStateListeners.add(instance);
            isInitialized = true;
            pending = pendingRegistrations;
            pendingRegistrations = new ArrayList<>();
        }
        // The replay runs outside the lock; addAdListener now sees isInitialized true, so it takes
        // the post-init path instead of queueing again.
        for (PendingAdListener entry : pending) {
            // Flagged entries are skipped, and the flag is set before the call, so each entry is
            // replayed at most once here.
            if (!entry.isDelivered) {
                entry.isDelivered = true;
                addAdListener(entry.owner, entry.listener);
            }
        }
    }

    public static void addAdListener(@Nullable LifecycleOwner owner, @NonNull AdPriceCallback listener) {
        // Before init the listener is only queued, with an AdCacheMonitor$2 observer on the
        // owner's lifecycle when there is one; no start event is posted.
        if (!isInitialized) {
            String msg = StringDecoder.decode("");
            String curStage = StringDecoder.decode("");
            synchronized (AdCacheManager.class) {
                pendingRegistrations.add(new PendingAdListener(owner, listener));
            }
            if (owner != null) {
                owner.getLifecycle().addObserver(new AdCacheMonitor$2(owner, listener));
            }
            return;
        }
        isResumed = true;
        
        if (!isAdFrequencyEnabled()) {
            String msg = StringDecoder.decode("");
            String curStage = StringDecoder.decode("");
            return;
        }
        pendingAdListeners.add(listener);
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + listener;
        if (owner != null) {
            owner.getLifecycle().addObserver(new GroupRemovalObserver(listener));
        } else {
            StringHelper2.logAndNewBuilder("")
                    .append(StringDecoder.decode(""))
                    .append(listener).toString();
        }
        EventBus.getDefault().post(new BooleanFlag(true));
    }
    
    /**
     * Reloads the config on each call; a missing config or frequency section counts as off, and
     * only the value 1 counts as on.
     */
    public static boolean isAdFrequencyEnabled() {
        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.cacheMonitorSwitch == 1;
        }
        return false;
    }

    /**
     * A true event starts the timer only when initialized and resumed, otherwise it just logs
     * which condition failed; a false event always stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(BooleanFlag event) {
        if (event.enabled) {
            if (!isInitialized || !isResumed) {
                if (!isInitialized) {
                    String msg = StringDecoder.decode("");
                    String curStage = StringDecoder.decode("");
                } else {
                    String msg = StringDecoder.decode("");
                    String curStage = StringDecoder.decode("");
                }
            } else {
                countDownTimer.start();
            }
        } else {
            countDownTimer.stop();
            String msg = StringDecoder.decode("");
            String curStage = StringDecoder.decode("");
        }
    }

    public void tryStartCacheMonitor() {
        if (isAdFrequencyEnabled()) {
            checkStartEvent(new BooleanFlag(true));
        } else {
            String msg = StringDecoder.decode("");
            String curStage = StringDecoder.decode("");
        }
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        GlobalConfigBean.AdFrequencyConfig adFrequencyConfig;
        // When ignoreForegroundSwitch is 1, foreground changes are ignored entirely and the timer
        // is neither started nor stopped here; otherwise going to the background stops it.
        boolean foregroundCheckDisabled = globalConfigBean != null && (adFrequencyConfig = globalConfigBean.adFrequencyConfig) != null && adFrequencyConfig.ignoreForegroundSwitch == 1;
        StringHelper2.logThree("", "", "");
        if (!foregroundCheckDisabled) {
            if (isForeground) {
                if (isAdFrequencyEnabled()) {
                    tryStartCacheMonitor();
                } else {
                    String msg = StringDecoder.decode("");
                    String curStage = StringDecoder.decode("");
                }
            } else {
                countDownTimer.stop();
            }
        }
    }

    public static final class PendingAdListener {
        
        public LifecycleOwner owner;
        
        public AdPriceCallback listener;
        
        public boolean isDelivered;

        public PendingAdListener(LifecycleOwner owner, AdPriceCallback listener) {
            this.owner = owner;
            this.listener = listener;
        }
    }
}
