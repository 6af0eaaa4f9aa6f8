/*
 * Builds the SQLite CREATE TABLE text for a TableEntity from its table name, its column map and
 * its auto-id column, and wraps that text in a SqlInfo.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Map;

/** The CREATE TABLE statement of an entity's table. */
public final class SqlInfoBuilder {

    private SqlInfoBuilder() {
    }

    /**
     * Columns come out in the iteration order of table.columns. Example: an auto-id column id of
     * type long plus a String column name give CREATE TABLE IF NOT EXISTS "t" ("id" INTEGER
     * PRIMARY KEY AUTOINCREMENT, "name" TEXT).
     */
    public static SqlInfo buildCreateTableSqlInfo(TableEntity<?> table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
        boolean first = true;
        for (Map.Entry<String, Field> column : table.columns.entrySet()) {
            // The first flag puts the comma only between columns, never before the first one.
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(column.getKey()).append("\" ").append(sqlType(column.getValue().getType()));
            // Only the column named by autoIdColumn gets the key clause. When autoIdColumn is null
            // or matches no column, the table gets no primary key.
            if (column.getKey().equals(table.autoIdColumn)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
        }
        return new SqlInfo(sql.append(')').toString());
    }

    /**
     * Integral and boolean types map to INTEGER, floating types to REAL, byte[] to BLOB, and any
     * other type, String included, to TEXT.
     */
    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return type == byte[].class ? "BLOB" : "TEXT";
    }
}
