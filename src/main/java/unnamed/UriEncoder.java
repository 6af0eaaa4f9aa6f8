/*
 * Example: with storage root /storage/emulated/0, the path /storage/emulated/0/DCIM/Camera becomes
 * the tree prefix plus primary%3ADCIM%2FCamera. A path outside the root is kept whole, minus one
 * leading slash.
 */
package unnamed;

import android.net.Uri;
import android.os.Environment;

/** Turns a path on the shared storage into the storage-access tree uri of that folder. */
public final class UriEncoder {
    public static String encode(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String relative = path.startsWith(root) ? path.substring(root.length()) : path;
        if (relative.startsWith("/")) relative = relative.substring(1);
        return "content://com.android.externalstorage.documents/tree/" + Uri.encode("primary:" + relative);
    }
}
