/*
 * Builds statement text and an ordered list of bind values from a TableEntity's column map. build
 * walks the columns once, adding a quoted name, a ? placeholder and the field's value for each, so
 * names, marks and values stay aligned. The column named autoIdColumn is skipped. Delete adds at
 * most one clause and its single value.
 */
package unnamed;

import org.xutils.ex.DbException;

import java.lang.reflect.Field;
import java.util.Map;

/** INSERT, REPLACE and DELETE statements for an entity's table. */
public final class SqlBuilder {

    private SqlBuilder() {
    }

    public static SqlInfo buildInsert(TableEntity<?> table, Object entity) throws DbException {
        return build("INSERT", table, entity);
    }

    public static SqlInfo buildReplace(TableEntity<?> table, Object entity) throws DbException {
        return build("REPLACE", table, entity);
    }

    public static SqlInfo buildDelete(TableEntity<?> table, WhereExpression where) {
        // For example, table t with clause id=? and value 5 gives DELETE FROM "t" WHERE id=? bound
        // to 5; with no where, every row is deleted.
        SqlInfo info = new SqlInfo("DELETE FROM \"" + table.name + "\"" + (where != null ? " WHERE " + where.clause : ""));
        if (where != null) {
            info.bindArgs.add(where.value);
        }
        return info;
    }

    private static SqlInfo build(String verb, TableEntity<?> table, Object entity) throws DbException {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        java.util.List<Object> values = new java.util.ArrayList<>();
        for (Map.Entry<String, Field> column : table.columns.entrySet()) {
            if (column.getKey().equals(table.autoIdColumn)) {
                continue;
            }
            // A comma goes before every column but the first, so columns a and b give ("a","b")
            // VALUES (?,?).
            if (names.length() > 0) {
                names.append(',');
                marks.append(',');
            }
            names.append('"').append(column.getKey()).append('"');
            marks.append('?');
            try {
                values.add(column.getValue().get(entity));
            } catch (IllegalAccessException e) {
                // A field that cannot be read aborts the whole statement as a DbException.
                throw new DbException(e);
            }
        }
        SqlInfo info = new SqlInfo(verb + " INTO \"" + table.name + "\" (" + names + ") VALUES (" + marks + ")");
        info.bindArgs.addAll(values);
        return info;
    }
}
