/*
 * Formats values through the delegate converter, but returns the fixed nullText for null without
 * calling the delegate.
 */
package unnamed;

public class NullSafeStringConverter extends BaseStringConverter {
    public final String nullText;
    public final BaseStringConverter delegate;

    public NullSafeStringConverter(BaseStringConverter delegate, BaseStringConverter functional, String nullText) {
        // The second argument goes to the parent constructor; format never uses it.
        super(functional, null);
        this.delegate = delegate;
        this.nullText = nullText;
    }

    @Override
    public CharSequence format(Object value) {
        return value == null ? this.nullText : this.delegate.format(value);
    }
}
