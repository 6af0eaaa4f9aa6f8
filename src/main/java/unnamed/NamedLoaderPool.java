/*
 * A BaseLoaderPool tagged with a name. LoaderCache passes Integer.MAX_VALUE as maxSize when no
 * count is configured.
 */
package unnamed;

/**
 * 一个广告平台的加载池
 */
public class NamedLoaderPool extends BaseLoaderPool {
    public final String poolName;

    public NamedLoaderPool(String poolName, int maxSize) {
        super(maxSize);
        this.poolName = poolName;
    }
}
