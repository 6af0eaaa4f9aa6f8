/*
 * Manages one SQLite database per settings object. getInstance caches a manager per settings key,
 * opens the database on the first request, and runs a version check on every call. The write
 * methods wrap their statements in a transaction when transactions are enabled. Each write
 * resolves the entity's table, creates it if needed, builds SQL with SqlBuilder and runs it
 * through execute, which turns any failure into DbException. close removes the cached manager and
 * closes its database, so a later getInstance with equal settings opens a new one.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.ex.DbException;

public final class SqliteDbManager extends DbTableManager {

    /**
     * getInstance replaces this with the caller's settings each time it returns a cached manager.
     */
    public DbConfig.Settings config;
    public SQLiteDatabase database;
    /**
     * Set true in the constructor. When it is false, the transaction helpers do nothing and each
     * statement runs on its own.
     */
    public boolean transactionEnabled;


    /**
     * Lookups depend on the equals and hashCode of DbConfig.Settings.
     */
    public static final HashMap<DbConfig.Settings, SqliteDbManager> instanceCache = new HashMap<DbConfig.Settings, SqliteDbManager>();
    public static synchronized DbConfig getInstance(DbConfig.Settings config) {

        if (config == null) {
            config = new DbConfig.Settings();//保证不为空，用于下面获取table的唯一性
        }

        SqliteDbManager acquiredInstance = instanceCache.get(config);
        if (acquiredInstance == null) {
            acquiredInstance = new SqliteDbManager(config);
            instanceCache.put(config, acquiredInstance);
        } else {
            // A cached manager takes the newest settings object, so the version check below and a
            // later close use it.
            acquiredInstance.config = config;
        }

        // update the database if need.
        final SQLiteDatabase database = acquiredInstance.database;
        int oldVersion = database.getVersion();
        int newVersion = config.dbVersion;
        // Version 0 means a new database, so it is only stamped with the requested version. For
        // example, a stored 2 with a requested 3 calls the upgrade listener with (2, 3), or drops
        // every table when no listener is set.
        if (oldVersion != newVersion) {
            if (oldVersion != 0) {
                DbConfig.UpgradeListener upgradeListener = config.dbUpgradeListener;
                if (upgradeListener != null) {
                    upgradeListener.onUpgrade(acquiredInstance, oldVersion, newVersion);
                } else {
                    try {
                        acquiredInstance.dropAllTables();
                    } catch (DbException ex) {
                        // A failed drop is swallowed, and the new version is still written.
                        ex.getMessage();
                    }
                }
            }
            // The version is written after the upgrade, so the listener still sees the old version
            // through getVersion.
            database.setVersion(newVersion);
        }

        return acquiredInstance;
    }

    public SqliteDbManager(DbConfig.Settings config) {
        this.config = config;
        this.transactionEnabled = true;
        //create db
        File dbDir = config.dbDir;

        // A custom directory is used only if it exists or can be created. Otherwise the database
        // is opened by name in the app's private database storage.
        if (dbDir != null && (dbDir.exists() || dbDir.mkdirs())) {
            database = SQLiteDatabase.openOrCreateDatabase(new File(dbDir, config.dbName), null);
        } else {
            database = AppContext.getContext().openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
        }

        DbConfig.OpenListener openListener = this.config.dbOpenListener;
        if (openListener != null) {
            // The open listener runs once, when the manager is created, and not on later cache
            // hits.
            openListener.onDbOpened(this);
        }
    }

    /**
     * Inserts one entity, or every element of a List, in a single transaction. The first element's
     * class picks the table for the whole list. If an insert fails, the transaction is never
     * marked successful, so endTransaction rolls it back.
     */
    public void saveBindingId(Object entity) throws DbException {
        try {
            beginTransaction();
            if (entity instanceof List<?>) {
                List<?> entities = (List<?>) entity;
                // An empty list returns early, but the finally block still ends the transaction
                // begun above.
                if (entities.isEmpty()) return;
                TableEntity table = getOrCreateTable(entities.get(0).getClass());
                createTable(table);
                for (Object item : entities) {
                    SqlInfo sqlInfo = SqlBuilder.buildInsert(table, item);
                    execute(sqlInfo);
                }
            } else {
                TableEntity table = getOrCreateTable(entity.getClass());
                createTable(table);
                SqlInfo sqlInfo = SqlBuilder.buildInsert(table, entity);
                execute(sqlInfo);
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * 开启事务.不可重写.
     */
    public final void beginTransaction() {
        // With write-ahead logging, a non-exclusive transaction lets readers continue while the
        // write runs.
        if (this.transactionEnabled) {
            if (database.isWriteAheadLoggingEnabled()) database.beginTransactionNonExclusive();
            else database.beginTransaction();
        }
    }

    @Override
    public void close() throws IOException {
        // Only a manager whose settings are still cached closes its database, so a second close
        // does nothing.
        if (instanceCache.containsKey(this.config)) {
            instanceCache.remove(this.config);
            this.database.close();
        }
    }

    /**
     * 结束事务.不可重写.
     */
    public final void endTransaction() {
        if (this.transactionEnabled) {
            database.endTransaction();
        }
    }

    /**
     * Returns the number of rows deleted. It returns 0 without starting a transaction when the
     * table does not exist yet.
     */
    public int delete(Class<?> entityType, WhereExpression whereExpression) throws DbException {
        TableEntity table = getOrCreateTable(entityType);
        if (!table.tableExists()) return 0;
        try {
            beginTransaction();
            SqlInfo sqlInfo = SqlBuilder.buildDelete(table, whereExpression);
            SQLiteStatement stmt = null;
            int result;
            try {
                stmt = sqlInfo.toStatement(database);
                result = stmt.executeUpdateDelete();
            } catch (Throwable ex) {
                throw new DbException(ex);
            } finally {
                if (stmt != null) {
                    try {
                        // Failures while releasing the statement are ignored, so they cannot
                        // replace the delete result or the original error.
                        stmt.releaseReference();
                    } catch (Throwable ex) {
                        ex.getMessage();
                    }
                }
            }
            setTransactionSuccessful();
            return result;
        } finally {
            endTransaction();
        }
    }

    /**
     * Runs outside any transaction; the caller owns the returned cursor and must close it.
     */
    public Cursor rawQuery(String sql) throws DbException {
        try {
            return database.rawQuery(sql, null);
        } catch (Throwable ex) {
            throw new DbException(ex);
        }
    }

    /**
     * Same flow as saveBindingId, but it builds REPLACE statements, so a row that clashes on a
     * unique key is overwritten instead of failing.
     */
    public void save(Object entity) throws DbException {
        try {
            beginTransaction();
            if (entity instanceof List<?>) {
                List<?> entities = (List<?>) entity;
                if (entities.isEmpty()) return;
                TableEntity table = getOrCreateTable(entities.get(0).getClass());
                createTable(table);
                for (Object item : entities) {
                    execute(SqlBuilder.buildReplace(table, item));
                }
            } else {
                TableEntity table = getOrCreateTable(entity.getClass());
                createTable(table);
                execute(SqlBuilder.buildReplace(table, entity));
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Any failure, including one while building the statement, surfaces as DbException, and the
     * statement is released either way.
     */
    public void execute(SqlInfo sqlInfo) throws DbException {
        SQLiteStatement statement = null;
        try {
            statement = sqlInfo.toStatement(database);
            statement.execute();
        } catch (Throwable e) {
            throw new DbException(e);
        } finally {
            if (statement != null) {
                try {
                    statement.releaseReference();
                } catch (Throwable e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * 设置事务标记为成功
     */
    public final void setTransactionSuccessful() {
        // Must be called before endTransaction; without it the transaction is rolled back.
        if (transactionEnabled) {
            database.setTransactionSuccessful();
        }
    }
}
