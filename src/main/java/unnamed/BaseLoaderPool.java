/*
 * Abstract LoaderPool base holding a capacity, a plain ArrayList of loaders and a read-write lock
 * shared with subclasses; its only behaviour is a debug log helper.
 */
package unnamed;

import android.util.Log;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 正在加载的广告源：满 maxSize 个时池不再收新的广告源，加载结束的广告源由瀑布流移出
 */
public abstract class BaseLoaderPool implements LoaderPool {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final List<AdLoader> loaders = new ArrayList<>();
    public final int maxSize;

    public BaseLoaderPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public void logDispatch(AdLoader loader, String message) {
        // Tagged with the loader's position id, and written only while LogUtils reports logging
        // on.
        if (LogUtils.isLogEnable()) {
            Log.d(loader.getPositionId(), message);
        }
    }
}
