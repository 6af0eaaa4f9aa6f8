/*
 * getExtension reads an extension from a uri's last segment, and isCached tests whether a path
 * lies inside the app's recoveryCache folder.
 */
package unnamed;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Locale;

/** File name helpers of the recovery scan. */
public final class FileTypeUtil {

    /** Lower-case extension of the uri's last path part, "" without one. */
    public static String getExtension(Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null) return "";
        // The segment can still hold slashes or a colon, so "primary:DCIM/IMG_1.JPG" is cut to
        // "IMG_1.JPG" and gives "jpg".
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf(':'));
        name = name.substring(slash + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** True for a file already in the scan's own copy folder (recoveryCache). */
    public static boolean isCached(String path) {
        File cacheDir = Utils.getApp().getExternalFilesDir("recoveryCache");
        // getExternalFilesDir gives null when external storage is unavailable. The added separator
        // keeps the folder itself, and names like recoveryCache2, from matching.
        return cacheDir != null && path.startsWith(cacheDir.getAbsolutePath() + File.separator);
    }
}
