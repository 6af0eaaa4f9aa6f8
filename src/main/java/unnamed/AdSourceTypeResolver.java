/*
 * Scans AdSourceType.values() in declaration order and returns the first constant whose getType
 * equals the loader's adType; if two constants share a number, the earlier one wins.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 广告源没有说明广告形式时，按广告位配置里它的 adType 取广告形式；配置里的数字不对应任何形式时为 null
 */
public final class AdSourceTypeResolver {

    private AdSourceTypeResolver() {
    }

    public static AdSourceType resolve(AdLoader loader) {
        int adType = loader.getAdType();
        for (AdSourceType type : AdSourceType.values()) {
            if (type.getType() == adType) {
                return type;
            }
        }
        return null;
    }
}
