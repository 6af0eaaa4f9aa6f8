/*
 * Holds a mutable set of strings behind a static instance field that starts out null.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class StringSetHolder {
    public static StringSetHolder instance = null;
    public final Set<String> entries = new HashSet<>();

}
