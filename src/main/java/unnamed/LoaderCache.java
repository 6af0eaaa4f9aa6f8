/*
 * Builds one loader pool per ad platform. Each pool is capped by the parallel count that the
 * global config gives for that platform. Every factory reads the config again at create() time, so
 * a pool takes whatever value is current when it is made.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * 瀑布流各广告平台的加载池，池的大小取全局配置里各平台的并行数（channelConcurrentConfig），
 * 没有配置时不限
 */
public class LoaderCache {
    public LoaderPool primaryPool;
    public LoaderPool secondaryPool;
    public LoaderPool tertiaryPool;
    public LoaderPool quaternaryPool;
    public LoaderPool defaultPool;

    static GlobalConfigBean.ChannelConcurrentConfig parallelConfig() {
        GlobalConfigBean config = AdCacheStore.loadGlobalConfig();
        // Null when no global config is stored or when the config has no concurrency part. The
        // factories then pass 0.
        return config != null ? config.channelConcurrentConfig : null;
    }

    static LoaderPool createPool(String name, int parallelNum) {
        // Only a positive count caps the pool. For example, 3 allows at most 3 loaders, while 0 or
        // -1 becomes Integer.MAX_VALUE, which in effect means no limit.
        return new NamedLoaderPool(name, parallelNum > 0 ? parallelNum : Integer.MAX_VALUE);
    }

    public static class PrimaryPoolFactory {
        public LoaderPool create(String name) {
            GlobalConfigBean.ChannelConcurrentConfig config = parallelConfig();
            // Each factory reads only its own field of the same config. DefaultPoolFactory reads
            // elsePlatformParallelNum in the same way.
            return createPool(name, config != null ? config.csjParallelNum : 0);
        }
    }

    public static class SecondaryPoolFactory {
        public LoaderPool create(String name) {
            GlobalConfigBean.ChannelConcurrentConfig config = parallelConfig();
            return createPool(name, config != null ? config.gdtParallelNum : 0);
        }
    }

    public static class TertiaryPoolFactory {
        public LoaderPool create(String name) {
            GlobalConfigBean.ChannelConcurrentConfig config = parallelConfig();
            return createPool(name, config != null ? config.baiduParallelNum : 0);
        }
    }

    public static class QuaternaryPoolFactory {
        public LoaderPool create(String name) {
            GlobalConfigBean.ChannelConcurrentConfig config = parallelConfig();
            return createPool(name, config != null ? config.ksParallelNum : 0);
        }
    }

    public static class DefaultPoolFactory {
        public LoaderPool create(String name) {
            GlobalConfigBean.ChannelConcurrentConfig config = parallelConfig();
            return createPool(name, config != null ? config.elsePlatformParallelNum : 0);
        }
    }
}
