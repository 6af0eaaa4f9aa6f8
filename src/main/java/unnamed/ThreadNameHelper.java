/*
 * Prefixes a thread name just once. Example: makeThreadName("io", "Ads-") gives Ads-io, passing
 * Ads-io again still gives Ads-io, and a null name gives the bare prefix.
 */
package unnamed;

/** Thread names that tell which class started the thread. */
public final class ThreadNameHelper {

    private ThreadNameHelper() {
    }

    /** Puts prefix in front of name once; a name that has it already is returned as it is. */
    public static String makeThreadName(String name, String prefix) {
        if (name == null) {
            return prefix;
        }
        return name.startsWith(prefix) ? name : prefix + name;
    }
}
