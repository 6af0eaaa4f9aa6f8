/*
 * It only keeps the loader that should carry on after initialization, and declares no callback
 * methods of its own.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;

/**
 * 广告源初始化完成后回到加载器继续加载
 */
public final class AdLoaderInitCallback implements AdSource.InitCallback {
    public final AdLoader loader;

    public AdLoaderInitCallback(AdLoader loader) {
        this.loader = loader;
    }
}
