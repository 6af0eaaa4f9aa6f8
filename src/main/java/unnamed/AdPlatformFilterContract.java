/*
 * createLoaderResult asks this for each source; true means no loader is built for it.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 调试时按平台关闭广告源
 */
public interface AdPlatformFilterContract {
    boolean isPlatformDisabled(PositionConfigBean.PositionConfigItem item);
}
