/*
 * Holds a statement and its values in order. toStatement compiles the text and binds each value by
 * its type at its position.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** An SQL statement with its bound values. */
public final class SqlInfo {

    public final String sql;
    public final List<Object> bindArgs = new ArrayList<>();

    public SqlInfo(String sql) {
        this.sql = sql;
    }

    public SQLiteStatement toStatement(SQLiteDatabase database) {
        SQLiteStatement statement = database.compileStatement(sql);
        for (int i = 0; i < bindArgs.size(); i++) {
            Object value = bindArgs.get(i);
            // SQLite bind positions start at 1, so the first value goes to index 1.
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof byte[]) {
                statement.bindBlob(index, (byte[]) value);
            } else if (value instanceof Double || value instanceof Float) {
                // Float and Double are tested before other Numbers, which keeps fractions that
                // longValue would drop.
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                // Booleans are stored as 1 or 0, since SQLite has no boolean type.
                statement.bindLong(index, (Boolean) value ? 1 : 0);
            } else {
                // Anything else, such as a String, is bound as its toString text.
                statement.bindString(index, value.toString());
            }
        }
        return statement;
    }
}
