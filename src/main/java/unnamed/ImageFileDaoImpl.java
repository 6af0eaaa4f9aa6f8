/*
 * A Room DAO for the image_file table. Inserts go through one insertion adapter. Three private
 * helpers run a write statement inside its own transaction, read a single count, or map every row
 * of a query into ImageFile objects. Each public method builds its SQL or RoomSQLiteQuery and
 * passes it to the matching helper, and each helper releases its statement and cursor in a finally
 * block. Every path asserts that no suspending transaction is open on the calling thread before it
 * touches the database.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvaria.base.database.ImageFile;

import java.util.ArrayList;
import java.util.List;

public final class ImageFileDaoImpl implements ImageFileDao {
    /**
     * The database that every statement and transaction in this class runs against.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor. Its INSERT OR ABORT statement makes an insert that breaks a
     * table constraint fail with an exception instead of replacing the existing row.
     */
    public final EntityInsertionAdapter<ImageFile> insertionAdapter;

    public ImageFileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ImageFile>(database) {
            @Override
            protected String createQuery() {
                // The seventh value passes through nullif(?, 0), so a fileId of 0 is stored as
                // NULL. For example, fileId 0 becomes NULL and fileId 42 is stored as 42.
                return "INSERT OR ABORT INTO `image_file` (`filePath`,`imageType`,`fileSize`,`uri`,`date`,`dateModified`,`fileId`,`filterKey`,`sourceHashCode`,`avgPixel`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stm, ImageFile value) {
                // Values are bound in the column order of the INSERT, at positions 1 to 10. Only
                // sourceHashCode is checked for null; the other strings are bound directly, so
                // they are expected to be non-null.
                stm.bindString(1, value.getFilePath());
                stm.bindLong(2, value.getImageType());
                stm.bindLong(3, value.getFileSize());
                stm.bindString(4, value.getUri());
                stm.bindString(5, value.getDate());
                stm.bindLong(6, value.getDateModified());
                stm.bindLong(7, value.getFileId());
                stm.bindString(8, value.getFilterKey());
                // sourceHashCode is the one text column handled as nullable here, so a null
                // becomes SQL NULL rather than reaching bindString.
                if (value.getSourceHashCode() == null) {
                    stm.bindNull(9);
                } else {
                    stm.bindString(9, value.getSourceHashCode());
                }
                stm.bindLong(10, value.getAvgPixel());
            }
        };
    }

    /**
     * Runs one write statement. Number arguments are bound as longs and every other argument is
     * cast to String. The update runs inside its own transaction, which is committed only if
     * executeUpdateDelete returns normally.
     */
    private void execute(String sql, Object... args) {
        this.database.assertNotSuspendingTransaction();
        // A new SharedSQLiteStatement wraps the SQL on every call, so the statement is compiled
        // for each call rather than reused between calls.
        SharedSQLiteStatement statement = new SharedSQLiteStatement(this.database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
        SupportSQLiteStatement stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            // Number covers Integer and Long alike, so an int 1000 is bound with bindLong as 1000.
            // Any argument that is neither a Number nor a String fails the cast.
            if (args[i] instanceof Number) {
                stmt.bindLong(i + 1, ((Number) args[i]).longValue());
            } else {
                stmt.bindString(i + 1, (String) args[i]);
            }
        }
        // The transaction starts only after every argument is bound.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful has run, and the statement
            // is handed back to the shared statement in both cases.
            this.database.endTransaction();
            statement.release(stmt);
        }
    }

    /**
     * Returns the first column of the first row as a long, or 0 when the query yields no row. A
     * COUNT(*) query always yields that one row.
     */
    private long count(RoomSQLiteQuery statement) {
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            // The cursor is closed and the query is released back to Room's pool even when reading
            // throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Maps every row of a SELECT * on image_file into an ImageFile. Each column index is looked up
     * by name first, so the table's column order does not matter, but a missing column throws.
     */
    private List<ImageFile> list(RoomSQLiteQuery statement) {
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int iFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int iImageType = CursorUtil.getColumnIndexOrThrow(cursor, "imageType");
            int iFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int iUri = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
            int iDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int iDateModified = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
            int iFileId = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int iFilterKey = CursorUtil.getColumnIndexOrThrow(cursor, "filterKey");
            int iSourceHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "sourceHashCode");
            int iAvgPixel = CursorUtil.getColumnIndexOrThrow(cursor, "avgPixel");
            // The list is sized by getCount, so it does not have to grow while filling. An empty
            // result gives an empty list, never null.
            List<ImageFile> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // sourceHashCode is checked with isNull, so a stored NULL comes back as null. A
                // fileId stored as NULL by the insert reads back as 0 through getLong, so the
                // value 0 survives the round trip.
                result.add(new ImageFile(cursor.getString(iFilePath), cursor.getInt(iImageType),
                        cursor.getLong(iFileSize), cursor.getString(iUri), cursor.getString(iDate),
                        cursor.getLong(iDateModified), cursor.getLong(iFileId), cursor.getString(iFilterKey),
                        cursor.isNull(iSourceHashCode) ? null : cursor.getString(iSourceHashCode),
                        cursor.getInt(iAvgPixel)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertImage(ImageFile image) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(image);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long countByPathAndType(String filePath, int imageType) {
        // The query is acquired with room for exactly two arguments, which are bound as filePath
        // and imageType. It counts the rows that match both.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM image_file WHERE filePath = ? AND imageType = ?", 2);
        statement.bindString(1, filePath);
        statement.bindLong(2, imageType);
        return count(statement);
    }

    @Override
    public void deleteImagesType2000() {
        // imageType 1000, 2000 and 3000 each have their own fixed delete and list queries. The
        // number is written into the SQL text, so no argument is bound.
        execute("DELETE FROM image_file WHERE imageType = 2000");
    }

    @Override
    public void deleteByFilePath(String filePath) {
        execute("DELETE FROM image_file WHERE filePath = ?", filePath);
    }

    @Override
    public List<ImageFile> listImagesType2000() {
        // Returns the newest rows first by dateModified. The query is acquired with 0 arguments
        // because the type is already in the SQL.
        return list(RoomSQLiteQuery.acquire("SELECT * FROM image_file WHERE imageType = 2000 ORDER BY dateModified DESC", 0));
    }

    @Override
    public List<ImageFile> listImagesType1000() {
        return list(RoomSQLiteQuery.acquire("SELECT * FROM image_file WHERE imageType = 1000 ORDER BY dateModified DESC", 0));
    }

    @Override
    public void deleteImagesType1000() {
        execute("DELETE FROM image_file WHERE imageType = 1000");
    }

    @Override
    public List<ImageFile> listImagesByTypePage(int imageType, int limit, int offset) {
        // Pages through one type, newest first. For example, limit 20 with offset 40 returns rows
        // 41 to 60 of that order, and an offset past the end returns an empty list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM image_file WHERE imageType = ? ORDER BY dateModified DESC LIMIT ? OFFSET ?", 3);
        statement.bindLong(1, imageType);
        statement.bindLong(2, limit);
        statement.bindLong(3, offset);
        return list(statement);
    }

    @Override
    public void deleteImagesType3000() {
        execute("DELETE FROM image_file WHERE imageType = 3000");
    }

    @Override
    public List<ImageFile> listImagesType3000() {
        return list(RoomSQLiteQuery.acquire("SELECT * FROM image_file WHERE imageType = 3000 ORDER BY dateModified DESC", 0));
    }

    @Override
    public long countImagesType1000Or2000() {
        // Counts both types in one query. For example, 5 rows of type 1000 and 3 of type 2000 give
        // 8.
        return count(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM image_file WHERE imageType = 2000 OR imageType = 1000", 0));
    }
}
