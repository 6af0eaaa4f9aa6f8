/*
 * Mutable holder of configuration fields with a SecondAttributionInfo source; only active starts
 * true, and the others take Java defaults.
 */
package unnamed;

import java.util.List;

public class ConfigInfo {

    public SecondAttributionInfo source;

    public boolean active = true;

    public int retryCount;

    public long timeoutMillis;

    public int priority;

    public String name;

    public List<String> tags;

    public boolean enabled;

}
