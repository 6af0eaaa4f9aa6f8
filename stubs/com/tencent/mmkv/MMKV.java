// Stand-in for Tencent MMKV (com.tencent.mmkv): the served AAR holds only native libraries, which
// don't load on the JVM. Each MMKV id keeps its values for real in a SharedPreferences file of the
// same name ("mmkv_<id>") under the app's data. Writes to one id take turns, as MMKV's own lock makes
// them, so a write never waits on another thread's write to disk. Only the members the code calls.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** The store lives in the files of the application last initialised (a new one starts empty). */
    private SharedPreferences prefs() {
        return context().getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }

    /** Sets the context whose data folder holds the stores; returns that folder. */
    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return context.getFilesDir().getParent() + "/shared_prefs";
    }

    private static Context context() {
        if (context == null) {
            // the app's own MMKV.initialize call is not among its files: the running application stands for it
            initialize(ActivityThread.currentApplication());
        }
        return context;
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID);
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public synchronized boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public synchronized boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public synchronized boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public synchronized boolean encode(String key, float value) {
        return prefs().edit().putFloat(key, value).commit();
    }

    public synchronized boolean encode(String key, double value) {
        return prefs().edit().putString(key, Double.toString(value)).commit();
    }

    public synchronized boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public synchronized boolean encode(String key, Set<String> value) {
        return prefs().edit().putStringSet(key, value).commit();
    }

    public synchronized boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return prefs().edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit();
        } finally {
            parcel.recycle();
        }
    }

    private Object raw(String key) {
        return prefs().getAll().get(key);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String s = decodeString(key);
        if (s == null) {
            return null;
        }
        byte[] bytes = Base64.decode(s, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            @SuppressWarnings("unchecked")
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Parcelable without CREATOR: " + tClass.getName(), e);
        } finally {
            parcel.recycle();
        }
    }

    // SharedPreferences members, as MMKV implements that interface
    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    // SharedPreferences.Editor member, as MMKV implements that interface too
    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }
}
