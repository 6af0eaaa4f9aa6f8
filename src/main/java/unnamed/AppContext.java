/*
 * Gives static access to the context of AppContextHolder's shared instance, which is built on
 * first use.
 */
package unnamed;

import android.content.Context;

/** The application context for code that has none at hand. */
public final class AppContext {

    private AppContext() {
    }

    public static Context getContext() {
        return AppContextHolder.Holder.instance.context;
    }
}
