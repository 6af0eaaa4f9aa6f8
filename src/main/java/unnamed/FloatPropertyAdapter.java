/*
 * Adapts a typed float setter to the untyped PropertyAccessor setValue by casting the target to T
 * and unboxing the value as Float; a null value throws on unboxing.
 */
package unnamed;

public abstract class FloatPropertyAdapter<T> extends PropertyAccessor {

    public FloatPropertyAdapter(String propertyName) {
        super(Float.class, propertyName);
    }

    public abstract void setFloatValue(T target, float value);

    @Override
    public void setValue(Object target, Object value) {
        this.setFloatValue((T) target, (Float) value);
    }

}
