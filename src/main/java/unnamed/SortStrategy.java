package unnamed;

import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;

/**
 * A pool kept sorted by eCPM.
 */
public interface SortStrategy extends ICacheOperate {
}
