/*
 * Holds a context and a string-keyed map of alarm schedulers. The constructor prefers the
 * application context over the one passed in.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * 功能描述:ClientManager管理类
 */
public class ClientManager {
    public static final String tag = StringDecoder.decode("");
    public static ClientManager instance;

    public Context context;

    public HashMap<String, AlarmScheduler> entries = new HashMap();

    /**
     * 构造方法
     */
    public ClientManager(Context context) {
        // getApplicationContext can return null, and in that case the given context is kept.
        Context application = context.getApplicationContext();
        if (application != null) {
            context = application;
        }
        this.context = context;

    }
}
