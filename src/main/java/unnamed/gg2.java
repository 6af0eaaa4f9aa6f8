/*
 * Holds table metadata for an entity class annotated with xUtils @Table. The constructor reads the
 * public no-argument constructor, the table name and the onCreated value, then collects columns in
 * declaration order and picks the first primary-key column as the id. tableExists asks
 * sqlite_master whether the table is there and remembers a positive answer.
 */
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;

import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

public final class gg2<T> {

    /**
     * Volatile so that one thread's confirmed check is seen by the others.
     */
    public volatile boolean tableChecked;
    public final DbConfig db;
    public final String tableName;
    public Class<T> clazz;
    public Constructor<T> constructor;
    public final String onCreated;
    public ColumnInfo idColumn;
    public final LinkedHashMap<String, ColumnInfo> columnMap;

    public gg2(DbConfig db, Class<T> table) throws Throwable {
        this.db = db;
        this.clazz = table;
        // Throws NoSuchMethodException when the class has no public no-argument constructor; the
        // constructor's throws Throwable passes this on.
        this.constructor = table.getConstructor();
        this.constructor.setAccessible(true);

        Table annotation = table.getAnnotation(Table.class);
        // A class without @Table fails here with NullPointerException.
        this.tableName = annotation.name();
        this.onCreated = annotation.onCreated();

        LinkedHashMap<String, ColumnInfo> mapping;
        // Locking on CoroutineUtils.class stops different instances from running collectColumns at
        // the same time.
        synchronized (CoroutineUtils.class) {
            mapping = new LinkedHashMap<String, ColumnInfo>();
            CoroutineUtils.collectColumns(table, mapping);
        }
        this.columnMap = mapping;

        // Only the first primary-key column found is used; idColumn stays null if there is none.
        for (ColumnInfo column : this.columnMap.values()) {
            if (column.primaryKey) {
                idColumn = column;
                break;
            }
        }
    }
    public boolean tableExists() throws DbException {
        // Only a positive result is cached; a missing table is queried again on every call.
        if (this.tableChecked) {
            return true;
        }

        // Assumes the DbConfig is a SqliteDbManager; any other implementation throws
        // ClassCastException.
        SqliteDbManager db = (SqliteDbManager) this.db;
        String sql = StringHelper2.appendTwo(StringHelper2.newBuilderWith("SELECT COUNT(*) AS c FROM sqlite_master WHERE type='table' AND name='"), this.tableName, "'");
        Cursor cursor = db.rawQuery(sql);
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    // COUNT(*) always returns one row, so a count of 0 means no table with that
                    // name exists.
                    if (count > 0) {
                        this.tableChecked = true;
                        return true;
                    }
                }
            } catch (Throwable e) {
                // Any query or read failure is wrapped in DbException, and finally still closes
                // the cursor.
                throw new DbException(e);
            } finally {
                CoroutineUtils.closeQuietly(cursor);
            }
        }

        // Reached when the cursor is null or the count is zero.
        return false;
    }

    @Override
    public String toString() {
        return this.tableName;
    }
}
