/*
 * Holds a mutable string-to-string map that starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class ParamsHolder {

    public HashMap<String, String> params;

    public ParamsHolder() {
        this.params = new HashMap<String, String>();
    }
}
