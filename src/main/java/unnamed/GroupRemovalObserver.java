package unnamed;

import org.greenrobot.eventbus.EventBus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * Lifecycle observer that, when its owner is destroyed, removes its callback from
 * AdCacheManager.pendingAdListeners and posts BooleanFlag(false) on the default EventBus once that
 * list becomes empty.
 */
public final class GroupRemovalObserver implements LifecycleEventObserver {
    public final AdPriceCallback item;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        AdPriceCallback adPriceCallback = this.item;
        List<AdPriceCallback> list = AdCacheManager.pendingAdListeners;
        // All other lifecycle events are ignored, so the callback stays registered until
        // ON_DESTROY.
        if (event == Lifecycle.Event.ON_DESTROY) {
            StringHelper2.logAndNewBuilder("")
                    .append(StringDecryptor.decrypt("")).append(adPriceCallback)
                    .toString();
            List<AdPriceCallback> list2 = AdCacheManager.pendingAdListeners;
            list2.remove(adPriceCallback);
            // The false flag is posted only on the removal that leaves the list empty. A callback
            // that was not in the list does not change its size, but it can still trigger the post
            // if the list was already empty.
            if (list2.size() == 0) {
                EventBus.getDefault().post(new BooleanFlag(false));
            }
        }
    }

    public GroupRemovalObserver(AdPriceCallback adPriceCallback) {
        this.item = adPriceCallback;
    }
}
