package unnamed;

/**
 * Property accessor for int values: both generic setters unbox the value and pass it to
 * setIntValue, which subclasses implement.
 */
public abstract class IntValueSetter<T> extends PropertyAccessor {
    public final void setValue(T t, Integer num) {
        setIntValue(t, num.intValue());
    }

    @Override
    public void setObject(Object obj, Object obj2) {
        // A null or non-Integer value fails here with NullPointerException or ClassCastException.
        setValue((T) obj, ((Integer) obj2).intValue());
    }

    public abstract void setIntValue(T t, int i);

    public IntValueSetter(String str) {
        super(Integer.class, str);
    }
}
