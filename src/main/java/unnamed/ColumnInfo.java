/*
 * Describes one mapped column of an entity class, built from a field and its Column annotation.
 * The constructor resolves the column's converter and any getter and setter once, so later reads
 * need no further lookup.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.xutils.db.annotation.Column;

public final class ColumnInfo {

    public final Field field;

    public final ColumnConverter columnType;

    public final String columnName;

    public final String propertyName;

    public final boolean primaryKey;

    public final boolean autoIncrement;

    public final Method getter;
    public final Method setter;

    public ColumnInfo(Class<?> entityType, Field field, Column column) {
        field.setAccessible(true);
        this.field = field;
        this.columnName = column.name();
        this.propertyName = column.property();
        this.primaryKey = column.isId();
        Class<?> fieldType = field.getType();
        // Auto-increment requires three things at once: the column is the id, autoGen is true, and
        // the field type is one of ColumnReflection.AUTO_ID_TYPES.
        this.autoIncrement = primaryKey &&
                column.autoGen() &&
                ColumnReflection.AUTO_ID_TYPES.contains(fieldType);
        this.columnType = ConverterRegistry.converterFor(fieldType);

        this.getter = ColumnReflection.findGetter(entityType, field);
        // Accessibility is forced once here so that invoke in getValue works on non-public
        // accessors.
        if (this.getter != null && !this.getter.isAccessible()) {
            this.getter.setAccessible(true);
        }

        this.setter = ColumnReflection.findSetter(entityType, field);
        if (this.setter != null && !this.setter.isAccessible()) {
            this.setter.setAccessible(true);
        }
    }

    public Object getValue(Object entity) {
        if (entity == null) {
            return null;
        }
        // A getter is preferred when one was found; otherwise the field, already made accessible,
        // is read directly. A null entity or a failed read gives null.
        if (getter != null) {
            try {
                return getter.invoke(entity);
            } catch (Throwable ex) {
                ex.getMessage();
            }
        } else {
            try {
                return field.get(entity);
            } catch (Throwable ex) {
                ex.getMessage();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Returns the bare column name, so string concatenation of a ColumnInfo yields that name.
        return columnName;
    }
}
