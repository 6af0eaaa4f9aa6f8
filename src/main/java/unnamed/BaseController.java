/*
 * Keeps the context exactly as passed; subclasses read it through the public final field.
 */
package unnamed;

import android.content.Context;

/** A controller bound to the application's context. */
public class BaseController {
    public final Context context;

    public BaseController(Context context) {
        this.context = context;
    }
}
