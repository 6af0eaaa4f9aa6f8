/*
 * Room data-access implementation for cached Stat records. Inserts go through an insertion
 * adapter. Two cleanup statements are created once and reused through acquire and release, and two
 * delete methods build their SQL with one placeholder per session id. Reads return every row or a
 * count. Each write runs inside a transaction, and each method first asserts that it is not
 * running inside a suspending Room transaction. All query text comes from StringDecryptor.decrypt.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.xm.ark.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

public final class StatCacheDao implements StatDao {
    /**
     * Shared by every method: statements are compiled against it and writes open transactions on
     * it.
     */
    public final RoomDatabase database;
    /**
     * Binds seven Stat fields by position, so its query's placeholders must line up with positions
     * 1 to 7 as bound below.
     */
    public final EntityInsertionAdapter<Stat> insertAdapter;
    /**
     * Reused across calls: acquire hands out the compiled statement and release must give it back,
     * which clearAll does in its finally block.
     */
    public final SharedSQLiteStatement clearAllStatement;
    public final SharedSQLiteStatement clearExpiredStatement;

    /**
     * Only builds the three statement holders; Room compiles their SQL on first use.
     */
    public StatCacheDao(RoomDatabase database) {
        this.database = database;

        this.insertAdapter = new EntityInsertionAdapter<Stat>(database) {
            @Override
            protected String createQuery() {
                return StringDecryptor.decrypt("");
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
                                Stat stat) {
                // Fixed positions: id 1, sessionId 2, eventName 3, content 4, statCacheTime 5,
                // uploadEnable 6, uploadSuccess 7. Reordering these without changing the query
                // text would write values into the wrong columns.
                statement.bindLong(1, stat.id);

                // Nullable strings get an explicit bindNull because bindString rejects null.
                if (stat.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stat.sessionId);
                }

                if (stat.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stat.eventName);
                }

                if (stat.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, stat.content);
                }

                statement.bindLong(5, stat.statCacheTime);

                // Booleans are stored as 1 or 0; getAll reads any nonzero value back as true.
                statement.bindLong(6, stat.uploadEnable ? 1L : 0L);

                statement.bindLong(7, stat.uploadSuccess ? 1L : 0L);
            }
        };

        this.clearAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecryptor.decrypt("");
                return StringDecryptor.decrypt("");
            }
        };

        this.clearExpiredStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecryptor.decrypt("");
                return StringDecryptor.decrypt("");
            }
        };
    }

    /**
     * Must be called from blocking code: assertNotSuspendingTransaction fails inside a suspending
     * Room transaction. If the insert throws, setTransactionSuccessful is skipped, endTransaction
     * in finally rolls back, and the exception propagates.
     */
    @Override
    public void insert(Stat stat) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Builds SQL as prefix, then one placeholder per id, then suffix; three ids give three
     * comma-separated placeholders bound at positions 1, 2 and 3 in list order. Null entries bind
     * as SQL NULL, and a null list throws at size().
     */
    @Override
    public void deleteSelected(List<String> sessionIds) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append(StringDecryptor.decrypt(""));
        StringUtil.appendPlaceholders(stringBuilder, sessionIds.size());
        stringBuilder.append(StringDecryptor.decrypt(""));
        String sql = stringBuilder.toString();
        androidx.sqlite.db.SupportSQLiteStatement statement =
                this.database.compileStatement(sql);

        // SQLite parameter indexes are 1-based, so binding starts at 1.
        int argIndex = 1;
        for (String value : sessionIds) {
            if (value == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, value);
            }
            argIndex++;
        }

        // Compiling and binding happen outside the transaction; only the execution is wrapped, so
        // a failed delete rolls back and rethrows.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same build-and-run pattern as deleteSelected, with one placeholder per id bound in list
     * order from index 1 and executed in a transaction.
     */
    @Override
    public void deleteByIds(List<String> sessionIds) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append(StringDecryptor.decrypt(""));
        StringUtil.appendPlaceholders(stringBuilder, sessionIds.size());
        stringBuilder.append(StringDecryptor.decrypt(""));
        String sql = stringBuilder.toString();
        androidx.sqlite.db.SupportSQLiteStatement statement =
                this.database.compileStatement(sql);

        int argIndex = 1;
        for (String value : sessionIds) {
            if (value == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, value);
            }
            argIndex++;
        }

        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the shared statement with no bound arguments inside a transaction.
     */
    @Override
    public void clearAll() {
        this.database.assertNotSuspendingTransaction();
        // Reuses the shared compiled statement; release in finally returns it even when execution
        // throws, so later calls need not compile a new one.
        androidx.sqlite.db.SupportSQLiteStatement statement =
                this.clearAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released only after the transaction has been closed.
            this.clearAllStatement.release(statement);
        }
    }

    /**
     * Same pattern as clearAll but with its own shared statement; nothing is bound, so the
     * statement runs exactly as its query text reads.
     */
    @Override
    public void clearExpired() {
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement =
                this.clearExpiredStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearExpiredStatement.release(statement);
        }
    }

    /**
     * Maps every result row to a new Stat and returns them as a list.
     */
    @Override
    public List<Stat> getAll() {
        StringDecryptor.decrypt("");
        // Takes a pooled query object with zero arguments; release in finally returns it to the
        // pool.
        final String sql = StringDecryptor.decrypt("");
        final androidx.room.RoomSQLiteQuery query =
                androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied and null means no cancellation signal.
        final android.database.Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if
            // any of the seven columns is missing from the result.
            final int columnIndexId =
                    CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            final int columnIndexSessionId =
                    CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            final int columnIndexEventName =
                    CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            final int columnIndexContent =
                    CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            final int columnIndexStatCacheTime =
                    CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            final int columnIndexUploadEnableStatus =
                    CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            final int columnIndexUploadSuccessStatus =
                    CursorUtil.getColumnIndexOrThrow(cursor, StringDecryptor.decrypt(""));
            // Sized to the row count so the list does not grow in the loop; no rows gives an empty
            // list, never null.
            final List<Stat> result = new ArrayList<Stat>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Stat item = new Stat();
                item.id = cursor.getInt(columnIndexId);

                // Checked with isNull first so that SQL NULL becomes Java null.
                if (cursor.isNull(columnIndexSessionId)) {
                    item.sessionId = null;
                } else {
                    item.sessionId = cursor.getString(columnIndexSessionId);
                }

                if (cursor.isNull(columnIndexEventName)) {
                    item.eventName = null;
                } else {
                    item.eventName = cursor.getString(columnIndexEventName);
                }

                if (cursor.isNull(columnIndexContent)) {
                    item.content = null;
                } else {
                    item.content = cursor.getString(columnIndexContent);
                }

                item.statCacheTime = cursor.getLong(columnIndexStatCacheTime);

                final int uploadEnableStatus = cursor.getInt(columnIndexUploadEnableStatus);
                // Nonzero means true: 1 gives true, 0 gives false.
                item.uploadEnable = uploadEnableStatus != 0;
                final int uploadSuccessStatus = cursor.getInt(columnIndexUploadSuccessStatus);
                item.uploadSuccess = uploadSuccessStatus != 0;

                result.add(item);
            }
            return result;
        } finally {
            // Runs on both success and exception, so the cursor is always closed and the query
            // always returned.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the first column of the first row as an int, or 0 when the query yields no rows.
     */
    @Override
    public int count() {
        StringDecryptor.decrypt("");
        final String sql = StringDecryptor.decrypt("");
        final androidx.room.RoomSQLiteQuery query =
                androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        final android.database.Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return 0;
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
