/*
 * Holds one process-wide boolean in a static field, which stays false until some code assigns it.
 */
package unnamed;

public class GlobalFlags2 {

    public static boolean enabled;

}
