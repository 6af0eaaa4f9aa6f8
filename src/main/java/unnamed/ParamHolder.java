/*
 * Pairs a key with a string-to-string parameter map in final fields. The map is held by reference.
 */
package unnamed;

import java.util.Map;

public class ParamHolder {
    public final String key;
    public final Map<String, String> params;

    public ParamHolder(String key, Map<String, String> params) {
        this.key = key;
        this.params = params;
    }
}
