/*
 * Maps one entity class to a table by reflection. The constructor takes the name from @Table and
 * collects @Column fields across the class and its superclasses. tableExists asks sqlite_master
 * whether the table is there, and fromCursor turns the current cursor row into a new instance.
 * EntityQuery checks sort names against columns and reads rows through these methods.
 */
package unnamed;

import android.database.Cursor;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/** One entity class's table: its name, its @Column fields, and rows read back into objects. */
public class EntityDao<T> {

    public final DbTableManager db;
    public final Class<T> entityType;
    public final String name;
    public final String onCreated;
    /** Column name to field, in declaration order. */
    public final LinkedHashMap<String, Field> columns = new LinkedHashMap<>();
    /** The id column that SQLite numbers itself, or null. */
    public String autoIdColumn;
    public volatile boolean tableChecked;

    public EntityDao(DbTableManager db, Class<T> entityType) {
        this.db = db;
        this.entityType = entityType;
        Table table = entityType.getAnnotation(Table.class);
        this.name = table != null ? table.name() : entityType.getSimpleName();
        this.onCreated = table != null ? table.onCreated() : "";
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    field.setAccessible(true);
                    columns.put(column.name(), field);
                    if (column.isId() && column.autoGen()) {
                        autoIdColumn = column.name();
                    }
                }
            }
        }
    }

    public boolean tableExists() {
        // Only a positive answer is cached; while the table is missing, every call queries again.
        if (tableChecked) {
            return true;
        }
        // db must be a SqliteDbManager, or the cast throws ClassCastException.
        Cursor cursor = ((SqliteDbManager) db).database.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{name});
        try {
            tableChecked = cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
        return tableChecked;
    }

    public boolean tableIsExists() {
        return tableExists();
    }

    /** Builds an entity from the current row; columns the class doesn't map are passed over. */
    public T fromCursor(Cursor cursor) throws ReflectiveOperationException {
        // Needs a no-argument constructor that can be called from here. A missing or inaccessible
        // one surfaces as a ReflectiveOperationException.
        T entity = entityType.getDeclaredConstructor().newInstance();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            // Result columns are matched by exact name, so an alias or a different letter case
            // leaves the field unset.
            Field field = columns.get(cursor.getColumnName(i));
            // A NULL cell is skipped, so the field keeps what the constructor gave it, for example
            // 0 for an int.
            if (field == null || cursor.isNull(i)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == String.class) {
                field.set(entity, cursor.getString(i));
            } else if (type == int.class || type == Integer.class) {
                field.set(entity, cursor.getInt(i));
            } else if (type == long.class || type == Long.class) {
                field.set(entity, cursor.getLong(i));
            } else if (type == boolean.class || type == Boolean.class) {
                // Any non-zero integer, 1 or 2 alike, reads as true.
                field.set(entity, cursor.getInt(i) != 0);
            } else if (type == double.class || type == Double.class) {
                field.set(entity, cursor.getDouble(i));
            } else if (type == float.class || type == Float.class) {
                field.set(entity, cursor.getFloat(i));
            } else if (type == byte[].class) {
                field.set(entity, cursor.getBlob(i));
            }
        }
        // Fields of any other type, such as short or Date, are never set.
        return entity;
    }
}
