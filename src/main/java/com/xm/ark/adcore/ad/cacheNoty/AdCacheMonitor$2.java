/*
 * Lifecycle observer tied to one owner and one price callback. When the owner is destroyed, it
 * finds the matching pending registration in AdCacheManager's shared list, marks it delivered and
 * clears its owner and listener. It then detaches itself from the owner's lifecycle, so it acts
 * only once.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AdCacheManager;
import unnamed.AdPriceCallback;

public class AdCacheMonitor$2 implements LifecycleEventObserver {
    public final LifecycleOwner owner;
    public final AdPriceCallback listener;

    public AdCacheMonitor$2(LifecycleOwner owner, AdPriceCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // release the pending listener registered for this owner
            synchronized (AdCacheManager.class) {
                for (AdCacheManager.PendingAdListener entry : AdCacheManager.pendingRegistrations) {
                    if (entry.owner == owner && entry.listener == listener) {
                        entry.isDelivered = true;
                        entry.owner = null;
                        entry.listener = null;
                        break;
                    }
                }
            }
            owner.getLifecycle().removeObserver(this);
        }
    }
}
