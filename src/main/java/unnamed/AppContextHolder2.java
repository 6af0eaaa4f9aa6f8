/*
 * Holds a single shared instance, created when InstanceHolder is first used, whose public settings
 * and application fields callers fill in.
 */
package unnamed;

import android.app.Application;

/**
 * Application Holder
 */
public class AppContextHolder2 {
    public AppSettings settings;
    public Application application;

    private AppContextHolder2() {  }

    public static class InstanceHolder {
        public static final AppContextHolder2 INSTANCE = new AppContextHolder2();
    }
}
