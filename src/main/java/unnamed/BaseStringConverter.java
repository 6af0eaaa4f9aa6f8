/*
 * Abstract base keeping a next converter and an extra value for subclasses' format; neither is
 * checked here, so either may be null.
 */
package unnamed;

/** Turns a value into the text shown for it; a converter may wrap another (NullSafeStringConverter). */
public abstract class BaseStringConverter {
    public final BaseStringConverter next;
    public final Object extra;

    public BaseStringConverter(BaseStringConverter next, Object extra) {
        this.next = next;
        this.extra = extra;
    }

    public abstract CharSequence format(Object value);
}
