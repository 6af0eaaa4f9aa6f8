/*
 * Static helpers over one MMKV store named InterProcessKV. They read booleans, strings, ints and
 * longs with defaults, and write ints.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore2 {
    public static MMKV kv;
    static {
        // Multi-process mode lets several processes of the app share this store.
        kv = MMKV.mmkvWithID("InterProcessKV",MMKV.MULTI_PROCESS_MODE);
    }
    /**
     * The static block runs before this initializer, so mmkv refers to the same instance as kv.
     */
    public static MMKV mmkv = kv;

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBool(key, defaultValue);
    }

    public static String getString(final String key) {
        // A missing key returns an empty string rather than null.
        return getStringOr(key, "");
    }

    public static long getLongOr(String key, long defaultValue){
        return kv.decodeLong(key,defaultValue);
    }

    public static void putInt(String key,Integer integer){
        kv.encode(key,integer.intValue());
    }

    public static long getLong(String key, long defaultValue) {
        return getLongOr(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLongOr(key, 0);
    }

    public static boolean getBool(String key,boolean defaultValue){
        return kv.decodeBool(key,defaultValue);
    }


    public static String getStringOr(final String key, final String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    public static int getInt(String key,int defaultValue) {
        return kv.decodeInt(key,defaultValue);
    }
}
