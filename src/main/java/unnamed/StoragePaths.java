/*
 * Both paths are read once, when the class loads. They are static and not final, so other code can
 * reassign them.
 */
package unnamed;

import android.os.Environment;

/** The storage folders the app reads and writes. */
public final class StoragePaths {
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String PICTURE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    private StoragePaths() {
    }
}
