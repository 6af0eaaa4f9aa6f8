/*
 * Base for named property getters. Subclasses must supply getValue, and setValue throws
 * UnsupportedOperationException naming the property unless overridden. The type argument is
 * accepted but not stored.
 */
package unnamed;

public abstract class PropertyAccessor<T, V> {

    public final String propertyName;

    public PropertyAccessor(final Class<V> propertyType, final String propertyName) {
        super();
        this.propertyName = propertyName;
    }

    public abstract V getValue(final T holdingObject);

    public void setValue(final T holdingObject, final V newValue) {
        throw new UnsupportedOperationException("Property " + propertyName + " is read-only");
    }
}
