package unnamed;

import org.xutils.ex.DbException;

/** A database that maps entity classes to its tables. */
public interface DbManagerBase {
    <T> TableEntity<T> getOrCreateTable(Class<T> entityType) throws DbException;
}
