package unnamed;

import android.content.pm.PackageManager;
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
        if (path.startsWith(root)) {
            return path;
        }
        return root + (path.startsWith("/") ? path : "/" + path);
    }

    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            AppContextHolder.Holder.instance.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
