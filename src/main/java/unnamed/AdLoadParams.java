/*
 * Plain holder of public fields: a scene ID, two position IDs, three boolean flags and an
 * AdLoader, with an empty nested Builder.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdLoadParams {
    public String sceneId;
    public String adPosId;
    public String vAdPosId;
    public boolean autoPush;
    public boolean loading;
    public boolean cacheEmpty;
    public AdLoader loader;

    public AdLoadParams(Builder builder) {
    }

    public static class Builder {
    }
}
