/*
 * Defines three fixed cache policies as anonymous subclasses. Each one answers, for a given data
 * source, whether fetched raw data and whether transformed resources may be written to disk. Each
 * also returns a constant for oo0o000O and ooOo000o. Callers pick one of the static instances and
 * query it for each load.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class DiskCacheStrategy {
  public static final DiskCacheStrategy ALL = new DiskCacheStrategy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      // Only data fetched from a REMOTE source is stored as raw data, so LOCAL files and cache
      // hits are not written again.
      return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean isResourceCacheable(
        boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
      // Needs a TRANSFORMED encode strategy plus either a LOCAL source or DATA_DISK_CACHE under an
      // alternate key. For example, a transformed REMOTE load returns false.
      return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE)
              || dataSource == DataSource.LOCAL)
          && encodeStrategy == EncodeStrategy.TRANSFORMED;
    }

    @Override
    public boolean oo0o000O() {
      return true;
    }

    @Override
    public boolean ooOo000o() {
      return true;
    }
  };

  /**
   * Answers false to every question, so this policy writes nothing to disk.
   */
  public static final DiskCacheStrategy NONE = new DiskCacheStrategy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      return false;
    }

    @Override
    public boolean isResourceCacheable(
        boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
      return false;
    }

    @Override
    public boolean oo0o000O() {
      return false;
    }

    @Override
    public boolean ooOo000o() {
      return false;
    }
  };

  public static final DiskCacheStrategy DATA = new DiskCacheStrategy() {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
      // Any source except the data disk cache and the memory cache qualifies, so REMOTE and LOCAL
      // data are both stored. Resources are never cached under this policy.
      return dataSource != DataSource.DATA_DISK_CACHE
          && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean isResourceCacheable(
        boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
      return false;
    }

    @Override
    public boolean oo0o000O() {
      return true;
    }

    @Override
    public boolean ooOo000o() {
      return false;
    }
  };

  public abstract boolean isDataCacheable(DataSource dataSource);

  public abstract boolean isResourceCacheable(
      boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy);

  public abstract boolean oo0o000O();

  public abstract boolean ooOo000o();
}
