/*
 * Plain holder of three byte counts, each 0 until set.
 */
package unnamed;

/** An app's cache, code and data sizes in bytes, as the package manager reports them. */
public class PackageSizeInfo {
    public long cacheSize;
    public long codeSize;
    public long dataSize;
}
