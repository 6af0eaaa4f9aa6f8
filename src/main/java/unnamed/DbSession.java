package unnamed;

import org.xutils.ex.DbException;

/** A database as the junk scan reads it: one table (dao) per record class. */
public interface DbSession {
    <T> EntityDao<T> getDao(Class<T> entityType) throws DbException;
}
