// Stands for xUtils 3's (org.xutils, not served) ColumnDbType: the SQLite type of a column.
package org.xutils.db.sqlite;

public enum ColumnDbType {

    INTEGER("INTEGER"), REAL("REAL"), TEXT("TEXT"), BLOB("BLOB");

    private final String value;

    ColumnDbType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
