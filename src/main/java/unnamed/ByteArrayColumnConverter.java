/*
 * Maps byte array fields to SQLite BLOB columns for the xUtils database layer: arrays pass through
 * unchanged on write, and SQL NULL reads back as a null array.
 */
package unnamed;

import android.database.Cursor;

import org.xutils.db.sqlite.ColumnDbType;

public class ByteArrayColumnConverter implements ColumnConverter<byte[]> {

    @Override
    public Object toDbValue(byte[] value) {
        return value;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.BLOB;
    }

    @Override
    public byte[] fromCursor(Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return null;
        }
        return cursor.getBlob(index);
    }
}
