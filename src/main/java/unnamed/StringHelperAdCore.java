package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

// Lines moved out of StringHelper.java because they need AdLoader, which does not compile yet.
// This file stays out of the build; the method goes back into StringHelper once AdLoader compiles.
public class StringHelperAdCore {

    public static void logPositionAndEcpm(String tag, AdLoader loader, String positionId) {
        StringHelper2.logPositionAndEcpm(tag, loader, positionId);
    }
}
