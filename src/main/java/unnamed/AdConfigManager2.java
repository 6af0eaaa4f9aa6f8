/*
 * Only a container for the empty nested base class ConfigCallback.
 */
package unnamed;

/** Holds the base of the scan's list workers (ListTaskWorker extends ConfigCallback). */
public class AdConfigManager2 {
    public static class ConfigCallback {
    }
}
