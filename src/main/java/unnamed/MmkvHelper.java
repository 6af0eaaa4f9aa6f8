/*
 * Lazily creates one shared helper and one MMKV store with the ID PrefsUtil, each by
 * double-checked locking. It reads strings from that store and returns the given default when a
 * key is absent.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    public static MmkvHelper instance;
    public static MMKV mmkv;

    public static MmkvHelper getInstance() {
        if (instance == null) {
            synchronized (MmkvHelper.class) {
                if (instance == null) {
                    instance = new MmkvHelper();
                }
            }
        }
        if (mmkv == null) {
            synchronized (MmkvHelper.class) {
                if (mmkv == null) {
                    mmkv = MMKV.mmkvWithID("PrefsUtil", 2);
                }
            }
        }
        return instance;
    }

    /**
     * Requires getInstance to have run first, because only getInstance creates the static store.
     */
    public String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }
}
