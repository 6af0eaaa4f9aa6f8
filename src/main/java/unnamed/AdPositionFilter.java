package unnamed;

import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;

/**
 * The high-eCPM position pool's cache operations.
 */
public interface AdPositionFilter extends ICacheOperate {
}
