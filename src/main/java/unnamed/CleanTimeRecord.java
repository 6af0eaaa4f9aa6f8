/*
 * Eager singleton whose lastDeepCleanTime is read from MMKV once, when the class loads; later
 * changes in storage do not reach the field.
 */
package unnamed;

/** When the deep clean was last started from the result page (ms since the epoch, 0 for never). */
public final class CleanTimeRecord {
    private static final CleanTimeRecord INSTANCE = new CleanTimeRecord();

    public long lastDeepCleanTime = MmkvStore2.kv.decodeLong("last_deep_clean_time", 0L);

    private CleanTimeRecord() {
    }

    public static CleanTimeRecord getInstance() {
        return INSTANCE;
    }
}
