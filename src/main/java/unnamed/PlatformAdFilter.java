/*
 * Reports an ad source as disabled when its platform's flag in an MMKV store is false. Platforms
 * with no stored flag count as enabled.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.base.utils.MMKVUtils;

public class PlatformAdFilter implements AdPlatformFilterContract {

    public static final String PREFS_ID = StringDecoder.decode("");

    @Override
    public boolean isPlatformDisabled(PositionConfigBean.PositionConfigItem sourceConfigItem) {
        String adPlatform = sourceConfigItem.getAdPlatform();
        // The key is the upper-cased platform name, so "abc" and "ABC" share one flag. The default
        // of true keeps unknown platforms enabled.
        boolean enabled = MMKVUtils.mmkvWithID(StringDecoder.decode("")).getBoolean(adPlatform.toUpperCase(), true);
        if(!enabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            sourceConfigItem.getAdId();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        return !enabled;
    }
}
