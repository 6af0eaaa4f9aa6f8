/*
 * Runs SELECT * on the dao's table, with an optional ORDER BY on a checked column. Each row
 * becomes an entity through EntityDao.fromCursor.
 */
package unnamed;

import android.database.Cursor;

import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

/** Reads all rows of one table, optionally sorted by one of its columns. */
public class EntityQuery<T> {

    public final EntityDao<T> dao;
    private String orderColumn;

    public EntityQuery(EntityDao<T> dao) {
        this.dao = dao;
    }

    /** Only a column of the table can be named. */
    public EntityQuery<T> sortBy(String column) {
        // Only names in the dao's columns are accepted, so the ORDER BY built in list always names
        // a mapped column.
        if (!dao.columns.containsKey(column)) {
            throw new IllegalArgumentException("no column " + column + " in " + dao.name);
        }
        this.orderColumn = column;
        return this;
    }

    /** All rows; an empty list when the table isn't there. */
    public List<T> list() throws DbException {
        List<T> result = new ArrayList<>();
        if (!dao.tableExists()) {
            return result;
        }
        // Names are put inside double quotes. Without sortBy, SQLite returns the rows in no
        // guaranteed order.
        String sql = "SELECT * FROM \"" + dao.name + "\"" + (orderColumn != null ? " ORDER BY \"" + orderColumn + "\"" : "");
        Cursor cursor = ((SqliteDbManager) dao.db).database.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                result.add(dao.fromCursor(cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            cursor.close();
        }
        return result;
    }
}
