/*
 * Static helpers over MMKV. The typed getters and putInt use kv, which is taken from MmkvStore2.
 * getStore and putValue use the store that MMKVUtils opens for mmkvId. Key names are decoded once,
 * when the class loads. putValue writes keyD, the entry that ConfigLoader.queryConfig reads back
 * as its cached config JSON.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

public class MmkvStore {

    public static final String mmkvId = StringDecoder.decode("");
    public static final String keyA = StringDecoder.decode("");
    public static final String keyB = StringDecoder.decode("");
    public static final String keyC = StringDecoder.decode("");
    public static final String keyD = StringDecoder.decode("");
    public static final String timeKey = StringDecoder.decode("");
    public static final String valueKey = StringDecoder.decode("");

    // The app's inter-process store, the one MmkvStore2 holds.
    public static final MMKV kv = MmkvStore2.kv;
    /**
     * Another name for the same kv instance.
     */
    public static final MMKV mmkv = kv;

    public static boolean getBool(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    /**
     * Behaves the same as getBool.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return kv.decodeLong(key, defaultValue);
    }

    /**
     * Behaves the same as getLong.
     */
    public static long getLongOr(String key, long defaultValue) {
        return kv.decodeLong(key, defaultValue);
    }

    public static String getString(String key) {
        // A missing key yields the empty string rather than null.
        return kv.decodeString(key, "");
    }

    public static void putInt(String key, int value) {
        kv.encode(key, value);
    }

    public static MMKV getStore() {
        // Looked up through MMKVUtils on every call rather than held in a field.
        return MMKVUtils.mmkvWithID(mmkvId);
    }

    public static void putValue(String value) {
        getStore().encode(keyD, value);
    }

}
