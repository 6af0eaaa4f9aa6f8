/*
 * Builds its NetApiController from the application context.
 */
package unnamed;

import android.content.Context;

public class AppManager {


    public static volatile AppManager instance;
    public final NetApiController localStore;

    public AppManager(Context context) {
        // Using the application context keeps the controller from holding a shorter-lived Context.
        context = context.getApplicationContext();

        localStore = new NetApiController(context);
    }
}
