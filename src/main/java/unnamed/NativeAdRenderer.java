/*
 * Base type whose subclasses each fill their view from a NativeAd passed to render.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/** Draws one part of a native ad into its view (ImageNativeAdRenderer: the ad's first picture). */
public abstract class NativeAdRenderer {

    public abstract void render(NativeAd<?> nativeAd);
}
