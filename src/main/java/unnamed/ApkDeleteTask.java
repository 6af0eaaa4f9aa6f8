/*
 * Runs as one task of ApkCleaner's worker and reaches the list through ApkManager's singleton.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/** Deletes the chosen APK files, drops them from the APK list and reports state 20501. */
public class ApkDeleteTask implements Runnable {
    public final ApkCleaner cleaner;
    public final ArrayList apkList;

    public ApkDeleteTask(ApkCleaner cleaner, ArrayList apkList) {
        this.cleaner = cleaner;
        // The list is copied at construction, so later changes the caller makes do not affect the
        // run.
        this.apkList = new ArrayList(apkList);
    }

    @Override
    public void run() {
        ApkManager manager = ApkManager.getInstance(cleaner.context);
        for (Object item : apkList) {
            AppInfo info = (AppInfo) item;
            // An entry leaves apkInfos only when it has a path and Checks.deleteFile reports
            // success.
            if (info.apkPath != null && Checks.deleteFile(cleaner.context, info.apkPath) && manager.apkInfos != null) {
                manager.apkInfos.remove(info);
            }
        }
        // The state is sent after every item was tried, even when nothing was deleted.
        cleaner.setStatCode(20501);
    }
}
