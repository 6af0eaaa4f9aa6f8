/*
 * Keeps a per-entity-class cache of table descriptors and offers operations built on it: looking
 * up or creating a descriptor, creating a table on first use, and dropping every user table. All
 * SQL runs through SqliteDbManager, which this class casts itself to, so the instance must be one.
 * The tableChecked flag on cached descriptors is set by table creation and reset by dropping.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.xutils.ex.DbException;

public abstract class DbTableManager implements DbConfig, DbManagerBase, DbSession {
    public final HashMap<Class<?>, TableEntity<?>> daoMap = new HashMap();

    public DbTableManager() {
    }

    /**
     * Returns the cached descriptor or builds and caches one under the map's lock, so threads
     * asking for the same class share one instance; any build failure is wrapped in DbException.
     */
    public <T> TableEntity<T> getOrCreateTable(Class<T> entityType) throws DbException {
        synchronized (this.daoMap) {
            Object table = (TableEntity) this.daoMap.get(entityType);
            if (table == null) {
                try {
                    table = new TableEntity(this, entityType);
                } catch (Throwable e) {
                    throw new DbException(e);
                }

                this.daoMap.put(entityType, (TableEntity<T>)table);
            }

            return (TableEntity<T>)table;
        }
    }

    @Override
    public <T> EntityDao<T> getDao(Class<T> entityType) throws DbException {
        return getOrCreateTable(entityType);
    }

    public void createTable(TableEntity<?> table) throws DbException {
        // Double-checked: the outer test skips the class-wide lock once the table exists, and the
        // repeat inside the lock stops two threads from both issuing CREATE TABLE.
        if (!table.tableExists()) {
            synchronized (TableEntity.class) {
                if (!table.tableExists()) {
                    SqlInfo sqlInfo = SqlInfoBuilder.buildCreateTableSqlInfo(table);
                    ((SqliteDbManager) this).execute(sqlInfo);
                    // Extra SQL attached to the table runs only right after creation, and only
                    // when it is non-empty.
                    String execAfterTableCreated = table.onCreated;
                    if (!TextUtils.isEmpty(execAfterTableCreated)) {
                        SqliteDbManager manager = (SqliteDbManager) this;
                        try {
                            manager.database.execSQL(execAfterTableCreated);
                        } catch (Throwable e) {
                            throw new DbException(e);
                        }
                    }
                    table.tableChecked = true;
                    Objects.requireNonNull(((SqliteDbManager) this).config);
                }
            }

        }
    }

    public void dropAllTables() throws DbException {
        // Skips sqlite_sequence, which SQLite maintains for AUTOINCREMENT and does not allow to be
        // dropped.
        Cursor cursor = ((SqliteDbManager) this).rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name<>'sqlite_sequence'");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // An error dropping one table is swallowed, so the loop moves on to the rest.
                    try {
                        String tableName = cursor.getString(0);
                        String sql = "DROP TABLE " + tableName;
                        SqliteDbManager manager = (SqliteDbManager) this;
                        try {
                            manager.database.execSQL(sql);
                        } catch (Throwable e) {
                            throw new DbException(e);
                        }
                    } catch (Throwable e) {
                        e.getMessage();
                    }
                }

                // Cached descriptors are marked unchecked and discarded, so later lookups build
                // fresh ones.
                synchronized (this.daoMap) {
                    Iterator iterator = this.daoMap.values().iterator();

                    while (iterator.hasNext()) {
                        TableEntity<?> table = (TableEntity) iterator.next();
                        table.tableChecked = false;
                    }

                    this.daoMap.clear();
                }
            } catch (Throwable e) {
                throw new DbException(e);
            } finally {
                CoroutineUtils.closeQuietly(cursor);
            }

        }
    }
}
