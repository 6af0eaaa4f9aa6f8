/*
 * Room data-access object for the clean_table rows, each holding a text date and a double size.
 * Writes run inside a transaction: insert binds through an insertion adapter, and deleteAll reuses
 * a pooled shared statement. The two queries return LiveData that Room's invalidation tracker
 * re-runs whenever clean_table changes. Each run maps cursor rows to Clean objects.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvaria.base.database.Clean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CleanDao2 implements CleanDao {
    public final RoomDatabase db;
    /**
     * Binds the date to placeholder 1, or binds SQL NULL when the date is null, and the size to
     * placeholder 2. Because of INSERT OR REPLACE, a row that breaks a key constraint replaces the
     * existing row instead of failing.
     */
    public final EntityInsertionAdapter<Clean> insertionAdapter;
    /**
     * A single compiled DELETE that is pooled. It must be acquired before use and released
     * afterward.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public CleanDao2(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<Clean>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Clean clean) {
                if (clean.getDate() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, clean.getDate());
                }
                statement.bindDouble(2, clean.getSize());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `clean_table` (`date`,`size`) VALUES (?,?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM clean_table";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Room rejects a blocking call made while a suspending transaction is open on this thread.
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Released in finally, so the pooled statement returns even when the delete throws.
            // The transaction is ended first, and it commits only if setTransactionSuccessful was
            // reached.
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public void insert(Clean clean) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(clean);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Clean>> getAllCleans() {
        // The query takes no bind arguments, so 0 slots are reserved. Dates are strings, so ASC
        // sorts them lexically, which is chronological only for sortable text formats.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM clean_table ORDER BY date ASC", 0);
        // Observes clean_table. false means the query is not wrapped in a transaction. The
        // callable runs again on each invalidation while the LiveData is active.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"clean_table"}, false, new Callable<List<Clean>>() {
            @Override
            public void finalize() {
                sql.release();
            }

            @Override
            public List<Clean> call() throws Exception {
                String date;
                // A fresh cursor on each run, closed in finally, which keeps the cursor from
                // leaking if mapping throws.
                Cursor query = DBUtil.query(CleanDao2.this.db, sql, false, null);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(query, "size");
                    // Pre-sized to the row count. An empty table gives an empty list, not null.
                    List<Clean> result = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        Clean clean;
                        // A NULL date column becomes a null date in the Clean object rather than
                        // the text "null".
                        if (query.isNull(dateIndex)) {
                            date = null;
                        } else {
                            date = query.getString(dateIndex);
                        }
                        double size = query.getDouble(sizeIndex);
                        clean = new Clean(date, size);
                        result.add(clean);
                    }
                    return result;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<Clean>> getRecentCleans() {
        // Same mapping as getAllCleans but at most 5 rows, those with the lexically greatest
        // dates, newest first.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM clean_table order by date desc limit 5", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"clean_table"}, false, new Callable<List<Clean>>() {
            @Override
            public void finalize() {
                sql.release();
            }

            @Override
            public List<Clean> call() throws Exception {
                String date;
                Cursor query = DBUtil.query(CleanDao2.this.db, sql, false, null);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(query, "size");
                    List<Clean> result = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        Clean clean;
                        if (query.isNull(dateIndex)) {
                            date = null;
                        } else {
                            date = query.getString(dateIndex);
                        }
                        double size = query.getDouble(sizeIndex);
                        clean = new Clean(date, size);
                        result.add(clean);
                    }
                    return result;
                } finally {
                    query.close();
                }
            }
        });
    }
}
