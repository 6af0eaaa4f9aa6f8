/*
 * Holds only type declarations; the nested listener interface has no methods and serves as a
 * marker.
 */
package unnamed;

/** A holder of the activity that a job works on (ActivityHolder); its listeners implement ListenerInterface. */
public interface ActivityProvider {
    interface ListenerInterface {
    }
}
