/*
 * Removes itself from a bound Lifecycle when that lifecycle reports ON_DESTROY, so the page's
 * lifecycle keeps no reference to it afterwards.
 */
package com.xm.ark.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * An observer of a page's lifecycle that takes itself off the lifecycle it was bound to
 * (FragmentLifecycleBinder2 sets it) once the page is destroyed.
 */
public class AutoUnregisterLifeObserver implements LifecycleEventObserver {
    /**
     * Must be set before the destroy event arrives, because while it is null ON_DESTROY leaves the
     * observer attached. It is cleared after removal, so a second destroy event does nothing.
     */
    public Lifecycle lifecycle;

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }
}
