/*
 * A single global switch; PaySuccessAdListener shows its ad-failure toast only while DEBUG is
 * true.
 */
package unnamed;

public class DebugConfig {
    public static boolean DEBUG;
}
