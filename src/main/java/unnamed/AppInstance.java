/*
 * Provides a BaseController bound to the application context that Utils.getApp returns.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

public class AppInstance extends BaseController {
    public static volatile AppInstance instance;

    public AppInstance() {
        super(Utils.getApp());
    }
}
