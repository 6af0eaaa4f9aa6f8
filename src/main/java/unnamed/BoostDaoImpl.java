/*
 * Room data-access object for boost_table rows, each holding a date string and a percentage.
 * Writes run inside explicit transactions: insert binds one Boost through a cached insertion
 * adapter, and deleteAll reuses one shared DELETE statement. The two reads return LiveData backed
 * by Room's invalidation tracker, so each query runs again and emits a fresh list whenever
 * boost_table changes.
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

import com.lorvaria.base.database.Boost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BoostDaoImpl implements BoostDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Boost> insertionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public BoostDaoImpl(RoomDatabase database) {
        this.database = database;
        // The SQL uses OR REPLACE, so a row that clashes with an existing unique or primary key
        // replaces that row instead of failing the insert.
        this.insertionAdapter = new EntityInsertionAdapter<Boost>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `boost_table` (`date`,`percentage`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stm, Boost value) {
                // Parameter indexes start at 1; a null date is bound as SQL NULL because
                // bindString does not accept null.
                if (value.getDate() == null) {
                    stm.bindNull(1);
                } else {
                    stm.bindString(1, value.getDate());
                }
                stm.bindDouble(2, value.getPercentage());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM boost_table";
            }
        };
    }

    @Override
    public void insert(Boost item) {
        // Room check that rejects calls made inside a suspending coroutine transaction before a
        // blocking transaction is started here.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(item);
            // Without this mark, endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so the shared
        // compiled statement goes back for reuse even when the delete throws.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public LiveData<List<Boost>> getRecentBoosts() {
        // The query has zero bind arguments. Because date is stored as text, descending order is
        // string order, and limit 5 keeps the five greatest date strings.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM boost_table order by date desc limit 5", 0);
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"boost_table"}, false, new Callable<List<Boost>>() {
                    @Override
                    public List<Boost> call() throws Exception {
                        final Cursor cursor = DBUtil.query(BoostDaoImpl.this.database, _statement, false, null);
                        try {
                            final int indexDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                            final int indexPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "percentage");
                            // The cursor count presizes the list, and rows are added in query
                            // order.
                            final List<Boost> array = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                // Null dates stay null; percentage is read with getDouble.
                                final String firstArg = cursor.isNull(indexDate) ? null : cursor.getString(indexDate);
                                final double name = cursor.getDouble(indexPercentage);
                                array.add(new Boost(firstArg, name));
                            }
                            return array;
                        } finally {
                            cursor.close();
                        }
                    }

                    // The statement is kept for every re-run of call, so it is released only when
                    // the callable itself is finalized, not after each query.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    @Override
    public LiveData<List<Boost>> getAllBoosts() {
        // Same row mapping as getRecentBoosts, but returns every row, with the smallest date
        // string first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM boost_table ORDER BY date ASC", 0);
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"boost_table"}, false, new Callable<List<Boost>>() {
                    @Override
                    public List<Boost> call() throws Exception {
                        final Cursor cursor = DBUtil.query(BoostDaoImpl.this.database, _statement, false, null);
                        try {
                            final int indexDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                            final int indexPercentage = CursorUtil.getColumnIndexOrThrow(cursor, "percentage");
                            final List<Boost> array = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final String firstArg = cursor.isNull(indexDate) ? null : cursor.getString(indexDate);
                                final double name = cursor.getDouble(indexPercentage);
                                array.add(new Boost(firstArg, name));
                            }
                            return array;
                        } finally {
                            cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }
}
