/*
 * Keeps the Application, taken at construction, and the client field on one shared instance.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** Holds the one network client of the app, created on the first request. */
public class NetworkClientManager {
    public Application application = Utils.getApp();
    public RequestHandle client;

    public static final class Holder {
        /**
         * Built once, when Holder is first touched, through JVM class initialization.
         */
        public static final NetworkClientManager INSTANCE = new NetworkClientManager();
    }
}
