/*
 * Extends the cache-operation interface with a constant that a static helper always sets to true.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;

public interface CacheOperateExtension extends ICacheOperate {

    /**
     * Interface fields are implicitly static final, so begin() runs once, when the interface is
     * initialized.
     */
    boolean begun = begin();

    static boolean begin() {
        StringDecoder.decode("");
        return true;
    }
}
