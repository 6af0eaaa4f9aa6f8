/*
 * Static helpers for the junk scans: a mounted-storage check, and a folder scan handed straight to
 * FileUtils2.scanGarbage. The private constructor means the class is never instantiated.
 */
package unnamed;

import android.os.Environment;

import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;


/** Folder sizing for the junk scans. */
public final class GarbageScanUtil {

    private GarbageScanUtil() {
    }

    /** The scans read external storage, so they run only while it is mounted. */
    public static boolean isReady() {
        // The constant is compared first, so a null storage state gives false instead of throwing.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Counts the files under folder and their total size; withFolders also counts the folders. */
    public static SecondLevelGarbageInfo scanFolder(StorageFile folder, boolean withFolders) {
        return FileUtils2.scanGarbage(folder, withFolders);
    }
}
