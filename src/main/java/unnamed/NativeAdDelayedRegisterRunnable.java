/*
 * When run, registers clickView with the native ad inside container, passing it as a one-element
 * list. Collections.singletonList gives an immutable list, so registerView cannot add to it. The
 * same container and view are used on every run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

import java.util.Collections;

/**
 * Registers the click view through the list form shortly after the single-view registration.
 */
public final class NativeAdDelayedRegisterRunnable implements Runnable {
    public final NativeAd ad;
    public final View clickView;
    public final ViewGroup container;

    public NativeAdDelayedRegisterRunnable(NativeAd nativeAd, View clickView, ViewGroup container) {
        this.ad = nativeAd;
        this.clickView = clickView;
        this.container = container;
    }

    @Override
    public final void run() {
        ad.registerView(container, Collections.singletonList(clickView));
    }
}
