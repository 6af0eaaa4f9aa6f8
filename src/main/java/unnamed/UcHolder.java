/*
 * Keeps the application context rather than the one passed in, so an activity given here is not
 * held.
 */
package unnamed;

import android.content.Context;

/** The junk clean manager's file scanner: holds the application context the scans run with. */
public class UcHolder {
    public final Context context;

    public UcHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
