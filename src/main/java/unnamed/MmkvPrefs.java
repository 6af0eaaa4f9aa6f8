/*
 * Wraps one multi-process MMKV store opened at class load and offers typed reads with defaults;
 * mmkv and store point to the same instance.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvPrefs {

    public static MMKV store = MMKV.mmkvWithID(StringDecoder.decode(""), MMKV.MULTI_PROCESS_MODE);
    public static MMKV mmkv = store;


    public static long getLong(String key, long defaultValue) {
        return store.decodeLong(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store.decodeBool(key, defaultValue);
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static long getLongOrZero(String key) {
        return getLong(key, 0);
    }

}
