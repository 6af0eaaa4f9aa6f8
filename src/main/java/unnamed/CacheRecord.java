/*
 * Mutable bag of public fields; ecpm and cacheTime start at 0 and the strings at null until
 * filled.
 */
package unnamed;

/**
 * The cached loader a worker was started with (sync load from the cache): what it was and when it
 * was cached, for the comparison statistics against the loader the worker ends with.
 */
public class CacheRecord {
    public String positionId;
    public String sourceType;
    public double ecpm;
    public String priority;
    public long cacheTime;
}
