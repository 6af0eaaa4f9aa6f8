/*
 * get builds a new provider on every call, so nothing is cached between callers. Each provider's
 * Base resolves the context only once, at construction.
 */
package unnamed;

import android.content.Context;

/**
 * Gives the statistics upload the application context it reports with.
 */
public final class ContextProvider {
    public final Base base;

    public static final class Base {
        public final Context mContext;

        Base(Context context) {
            // Falls back to the given context when it has no application context, so mContext is
            // non-null whenever the argument is non-null.
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private ContextProvider(Context context) {
        base = new Base(context);
    }

    public static ContextProvider get(Context context) {
        return new ContextProvider(context);
    }
}
