/*
 * Storage for cached statistics events, keyed by session id. StatWorker inserts events, counts
 * them, reads them all and deletes the uploaded ids.
 */
package unnamed;

import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 统计事件缓存表的读写（实现是 StatCacheDao）
 */
public interface StatDao {

    void insert(Stat stat);

    void deleteSelected(List<String> sessionIds);

    void deleteByIds(List<String> sessionIds);

    void clearAll();

    void clearExpired();

    List<Stat> getAll();

    int count();
}
