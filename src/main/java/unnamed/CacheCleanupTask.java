/*
 * Prunes cache records in three passes, each with its own try so a failure in one still lets the
 * next run. First it deletes records whose expires time is before now, then trims the table to
 * 5000 rows when it holds more than 5010, and last it deletes records ten at a time while the
 * cache directory is larger than 100 MB. The run is skipped when the cache is unavailable, or when
 * the lastAccess stamp it shares with CacheDirectory is under one second old.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

import org.xutils.ex.DbException;

/**
 * 删除无效数据
 */
public class CacheCleanupTask implements Runnable {

    public final CacheDirectory cache;

    public CacheCleanupTask(CacheDirectory cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        if (!cache.available) {
            return;
        }
        long nowTs = System.currentTimeMillis();
        // 1秒内不重复清理
        if (nowTs - cache.lastAccess < 1000L) {
            return;
        }
        // The stamp is written before any cleanup starts, so the one-second window is measured
        // from the start of this run.
        cache.lastAccess = nowTs;

        // 删除过期的缓存
        try {
            // 删除过期的记录
            WhereExpression whereExpression = WhereExpression.build("expires", "<", System.currentTimeMillis());
            TableEntity table = ((CacheDbManager) cache.db).getTable(CacheEntry.class);
            QueryBuilder builder = new QueryBuilder<>(table);
            builder.where = whereExpression;
            // The expired rows are fetched before the delete below, because once they are deleted
            // they can no longer be queried.
            List<CacheEntry> list = builder.findAll();
            // 删除表格过期
            ((CacheDbManager) cache.db).delete(CacheEntry.class, whereExpression);
            // findAll may return null or an empty list, and both mean nothing expired.
            if (list != null && list.size() > 0) {
                for (CacheEntry entry : list) {
                    Objects.requireNonNull(entry);
                    // 缓存记录不带文件路径
                    String filePath = null;
                    if (!TextUtils.isEmpty(filePath)) {
                        cache.removeEntry(filePath);
                    }
                }
            }
        } catch (Throwable ignored) {
            ignored.getMessage();
        }

        // 记录过多时，删除最少使用的记录
        try {
            TableEntity table = ((CacheDbManager) cache.db).getTable(CacheEntry.class);
            // The row count is cast to int before being compared with the thresholds.
            int count = (int) new QueryBuilder<>(table).count();
            // Trimming only starts above 5010 rows. At exactly 5010 nothing happens, and at 5123
            // rows the limit below becomes 123, which leaves 5000.
            if (count > 5010) {
                table = ((CacheDbManager) cache.db).getTable(CacheEntry.class);
                QueryBuilder builder = new QueryBuilder<>(table);
                // Rows are ranked by lastAccess and then by hits, and the first count rows of that
                // order are removed.
                builder.orderBy("lastAccess");
                builder.orderBy("hits");
                count -= 5000;
                builder.limit = count;
                builder.offset = 0;
                List<CacheEntry> list = builder.findAll();
                if (list != null && list.size() > 0) {
                    for (CacheEntry entry : list) {
                        // Each delete has its own catch, so one failing row does not stop the rest
                        // of the batch.
                        try {
                            ((CacheDbManager) cache.db).delete(entry);
                            Objects.requireNonNull(entry);
                            String filePath = null;
                            if (!TextUtils.isEmpty(filePath)) {
                                cache.removeEntry(filePath);
                                cache.removeEntry(filePath + ".tmp");
                            }
                        } catch (DbException ignored) {
                            ignored.getMessage();
                        }
                    }
                }
            }
        } catch (DbException ignored) {
            ignored.getMessage();
        }

        // 缓存目录超过100MB时，继续删除最少使用的记录
        try {
            while (true) {
                // The directory size is measured again on every pass, so the loop reacts to what
                // the deletes have freed.
                long dirSize = CoroutineUtils.getDirSize(cache.dir);
                Objects.requireNonNull(cache);
                // 104857600 bytes is 100 × 1024 × 1024, that is 100 MB. At or below this size the
                // whole task ends.
                if (dirSize <= 104857600L) {
                    return;
                }
                TableEntity table = ((CacheDbManager) cache.db).getTable(CacheEntry.class);
                QueryBuilder builder = new QueryBuilder<>(table);
                builder.orderBy("lastAccess");
                builder.orderBy("hits");
                // Each pass removes at most ten rows. Once the query returns no rows the loop
                // returns, even if the directory is still large.
                builder.limit = 10;
                builder.offset = 0;
                List<CacheEntry> list = builder.findAll();
                if (list != null && list.size() > 0) {
                    for (CacheEntry entry : list) {
                        try {
                            ((CacheDbManager) cache.db).delete(entry);
                            Objects.requireNonNull(entry);
                            String path = null;
                            if (!TextUtils.isEmpty(path)) {
                                cache.removeEntry(path);
                                cache.removeEntry(path + ".tmp");
                            }
                        } catch (DbException ignored) {
                            ignored.getMessage();
                        }
                    }
                } else {
                    // 没有可删除的记录时停止，避免死循环
                    return;
                }
            }
        } catch (DbException ignored) {
            ignored.getMessage();
        }
    }
}
