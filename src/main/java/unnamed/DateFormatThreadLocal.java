/*
 * Keeps one SimpleDateFormat per thread, built lazily from the stored pattern and locale, because
 * SimpleDateFormat holds mutable parsing state.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatThreadLocal extends ThreadLocal {
    public final Locale locale;
    public final String pattern;

    public DateFormatThreadLocal(Locale loc, String pattern) {
        this.locale = loc;
        this.pattern = pattern;
    }

    @Override
    public Object initialValue() {
        SimpleDateFormat df = null;
        try {
            // A null locale falls back to the default locale current when each thread first calls
            // get().
            if (this.locale == null) {
                df = new SimpleDateFormat(this.pattern, Locale.getDefault());
            } else {
                df = new SimpleDateFormat(this.pattern, this.locale);
            }
        } catch (Exception e) {
        }
        return df;
    }

}
