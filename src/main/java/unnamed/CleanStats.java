/*
 * Adds the given size to a running total stored under KEY_CLEANED_SIZE, starting from 0 when
 * nothing is stored; a negative size lowers the total.
 */
package unnamed;

/** The total size (bytes) the app has cleaned, kept in MMKV. */
public final class CleanStats {
    public static final String KEY_CLEANED_SIZE = "KEY_TOTAL_CLEANED_SIZE";

    private CleanStats() {
    }

    public static void addCleanedSize(long size) {
        MmkvStore2.kv.encode(KEY_CLEANED_SIZE, MmkvStore2.kv.decodeLong(KEY_CLEANED_SIZE, 0L) + size);
    }
}
