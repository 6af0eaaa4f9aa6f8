/*
 * Holds only a volatile static slot for the single helper instance, so a value written by one
 * thread is visible to the others.
 */
package unnamed;

/** The junk-rule database's helper, made once before the first database scan. */
public class GarbageDbHelper {
    public static volatile GarbageDbHelper instance;
}
