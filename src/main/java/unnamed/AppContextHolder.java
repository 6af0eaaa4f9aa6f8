/*
 * Builds one instance from Utils.getApp() the first time a Holder field is read. JVM class
 * initialisation makes that creation happen once. Holder.INSTANCE and SingletonHolder.instance are
 * the same object.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Holds the application and its context for code that has none at hand. */
public final class AppContextHolder {
    public final Application application;
    public final Context context;

    private AppContextHolder() {
        application = Utils.getApp();
        // Utils.getApp must already return the application when Holder is first touched.
        context = application.getApplicationContext();
    }

    public static final class Holder {
        public static final AppContextHolder instance = new AppContextHolder();
        public static final AppContextHolder INSTANCE = instance;
    }

    public static final class SingletonHolder {
        public static final AppContextHolder instance = Holder.instance;
    }
}
