/*
 * Holds the context given at construction in a final field that is never reassigned.
 */
package unnamed;

import android.content.Context;

/** The crash handler whose context the crash toast (CrashToastThread) shows in. */
public class CrashHandler {
    public final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }
}
