/*
 * The only state is one static mode that any code can read or change, and the private constructor
 * keeps the class from being instantiated.
 */
package unnamed;

/** Configuration values the notification buttons read. */
public final class ConfigConstants {
    /** Mode of the notification buttons' action (0: none). */
    public static int mode;

    private ConfigConstants() {
    }
}
