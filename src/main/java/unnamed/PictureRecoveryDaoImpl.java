/*
 * Stores and reads picture_recovery rows through Room. insert() writes one row inside its own
 * transaction. countByFilePath and findByFilePath each take a pooled query, bind the path, read
 * the cursor, then always close the cursor and release the query. Booleans are stored as 1 or 0
 * and read back with != 0.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvaria.base.database.PictureRecovery;

import java.util.ArrayList;
import java.util.List;

public final class PictureRecoveryDaoImpl implements PictureRecoveryDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<PictureRecovery> insertionAdapter;

    public PictureRecoveryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PictureRecovery>(database) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint conflict throw instead of replacing the row.
                // nullif(?, 0) binds NULL for a pictureId of 0, so 0 becomes NULL while 42 stays
                // 42.
                return "INSERT OR ABORT INTO `picture_recovery` (`fileName`,`filePath`,`fileType`,`fileSize`,`fileSizeStr`,`dateModified`,`isDeleted`,`isRecovered`,`pictureId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement stm, PictureRecovery value) {
                // bindString rejects null, so fileName, filePath, fileType and fileSizeStr must
                // all be set before insert.
                stm.bindString(1, value.getFileName());
                stm.bindString(2, value.getFilePath());
                stm.bindString(3, value.getFileType());
                stm.bindLong(4, value.getFileSize());
                stm.bindString(5, value.getFileSizeStr());
                stm.bindLong(6, value.getDateModified());
                stm.bindLong(7, value.isDeleted() ? 1 : 0);
                stm.bindLong(8, value.isRecovered() ? 1 : 0);
                stm.bindLong(9, value.getPictureId());
            }
        };
    }

    @Override
    public void insert(PictureRecovery pictureRecovery) {
        // Room checks that the call is not inside a suspending transaction before this blocking
        // write.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(pictureRecovery);
            // If insert throws, this line is skipped, and endTransaction then rolls the write
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long countByFilePath(String filePath) {
        // filePath must not be null, because bindString below rejects it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM picture_recovery WHERE filePath = ?", 1);
        statement.bindString(1, filePath);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // COUNT(*) always yields one row; the 0L branch only covers an empty cursor.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            // release() returns the query to Room's pool, so it must come after the cursor is
            // done.
            statement.release();
        }
    }

    @Override
    public List<PictureRecovery> findByFilePath(String filePath) {
        // LIMIT 1 means the list holds at most one match, and it is empty, never null, when
        // nothing matches.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM picture_recovery WHERE filePath = ? LIMIT 1", 1);
        statement.bindString(1, filePath);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column indices are looked up by name once. A missing column throws before any row is
            // read.
            int iFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int iFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int iFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            int iFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int iFileSizeStr = CursorUtil.getColumnIndexOrThrow(cursor, "fileSizeStr");
            int iDateModified = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
            int iIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            int iIsRecovered = CursorUtil.getColumnIndexOrThrow(cursor, "isRecovered");
            int iPictureId = CursorUtil.getColumnIndexOrThrow(cursor, "pictureId");
            // getCount() presizes the list to the 0 or 1 rows returned.
            List<PictureRecovery> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new PictureRecovery(cursor.getString(iFileName), cursor.getString(iFilePath),
                        cursor.getString(iFileType), cursor.getLong(iFileSize), cursor.getString(iFileSizeStr),
                        cursor.getLong(iDateModified), cursor.getInt(iIsDeleted) != 0,
                        cursor.getInt(iIsRecovered) != 0, cursor.getLong(iPictureId)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
