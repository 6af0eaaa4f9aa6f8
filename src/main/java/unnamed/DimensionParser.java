/*
 * Stateless static helpers shared by the junk scan and the SDK. They turn rule paths into absolute
 * external storage paths, check package presence and the active network, and resolve a nested
 * generic argument to a class. The package check uses AppContextHolder's context, and the network
 * check uses AdSdkManager's application.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

/** Path and package helpers of the junk scans. */
public final class DimensionParser {

    private DimensionParser() {
    }

    /** A rule path is relative to external storage; returns "" for none. */
    public static String resolvePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // A path already under the storage root is returned as it is. Both "Android/data/x" and
        // "/Android/data/x" become root + "/Android/data/x".
        if (path.startsWith(root)) {
            return path;
        }
        return root + (path.startsWith("/") ? path : "/" + path);
    }

    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // getPackageInfo throws NameNotFoundException for an absent package, and that exception
        // becomes false.
        try {
            AppContextHolder.Holder.instance.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The network the SDK's config requests go over: "wifi", the mobile subtype's name, or "" offline. */
    public static String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AdSdkManager.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No manager, no active network or a network that is not connected all give the empty
        // string.
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Every non-wifi network, not only mobile, reports its subtype name here.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getSubtypeName();
    }

    /**
     * The class a generic type names at the end of a path of type arguments: for each pair from
     * {@code from} to {@code to}, the pair's second value picks the argument of the type reached so far
     * (IResponse<List<Bean>> with pairs (0,0),(1,0) gives Bean).
     */
    public static Class<?> resolveRawClass(java.lang.reflect.Type type, int from, int to, boolean unused,
                                           java.util.List<IntPair> path) {
        // Stops early once a type along the path is not parameterized, and any remaining steps are
        // skipped. Only each pair's second value is read, and the boolean argument is never used.
        for (int i = from; i < to && type instanceof java.lang.reflect.ParameterizedType; i++) {
            type = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[path.get(i).second];
        }
        // A parameterized end type is reduced to its raw class, so List<Bean> gives List.
        if (type instanceof java.lang.reflect.ParameterizedType) {
            type = ((java.lang.reflect.ParameterizedType) type).getRawType();
        }
        // Wildcards, type variables and generic array types all fall back to Object.class.
        return type instanceof Class ? (Class<?>) type : Object.class;
    }
}
