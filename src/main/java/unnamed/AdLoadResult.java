/*
 * AdLoaderFactory.createLoaderResult returns this; when filtered is true, loader stays null.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 创建加载器的结果：加载器（平台组件不存在时为 null），以及广告源是否被调试过滤
 */
public class AdLoadResult {
    public AdLoader loader;
    public boolean filtered;
    /** 没有创建加载器的原因 */
    public String message;
}
