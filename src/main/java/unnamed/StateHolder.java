/*
 * Shared mutable holder for load, shown and timestamp state. It is created on the first
 * getInstance call, using double-checked locking.
 */
package unnamed;

public class StateHolder {
    public static StateHolder instance;

    public boolean isLoaded = false;
    public boolean isShown = false;
    public long timestamp;

    static {
        StringHelper.process("");
    }

    public static StateHolder getInstance() {
        if (instance == null) {
            synchronized (StateHolder.class) {
                if (instance == null) {
                    instance = new StateHolder();
                }
            }
        }
        return instance;
    }
}
