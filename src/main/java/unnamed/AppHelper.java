/*
 * Lazily creates one process-wide helper that holds a FunNetController2 built from the application
 * context.
 */
package unnamed;

import android.content.Context;

public class AppHelper {
    public static volatile AppHelper instance;
    public final FunNetController2 store;

    static {
        StringDecryptor.decrypt("");
    }

    public AppHelper(Context context) {
        // Using the application context keeps the long-lived singleton from holding on to an
        // activity.
        this.store = new FunNetController2(context.getApplicationContext());
    }

    public static AppHelper getInstance(Context context) {

        // Double-checked locking: the volatile field lets other threads see a fully built
        // instance, and the Context passed on later calls is ignored.
        if (instance == null) {
            synchronized(AppHelper.class) {
                if (instance == null) {
                    instance = new AppHelper(context);
                }
            }
        }

        return instance;
    }

}
