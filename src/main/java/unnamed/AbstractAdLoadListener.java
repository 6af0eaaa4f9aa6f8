/*
 * Holds shared state for an ad-load listener: a scene ad id, a count, a set of AdLoader instances
 * and a read-write lock created alongside them. Subclasses supply the LoaderSource contract.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 模板类，持有一组 {@link AdLoader} 及用于访问它们的读写锁
 */
public abstract class AbstractAdLoadListener implements LoaderSource {

    public String sceneAdId;
    public int count;
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 首次调用时根据 loader 生成场景广告 id
     */
    public void prepareScene(AdLoader loader, String trace) {
        // The id is built only on the first call. Later calls keep that value even if a different
        // loader is passed, and trace is never used.
        if (TextUtils.isEmpty(sceneAdId)) {
            sceneAdId = StringDecoder.decode("") + loader.getSceneAdId();
        }
    }
}
