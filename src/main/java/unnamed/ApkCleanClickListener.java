/*
 * Runs an APK clean when its view is clicked. It totals the size of the selected entries and
 * reports the count and formatted total to statistics. It then clears the fragment's list adapter,
 * hands a delete task for the entries to the cleaner, and opens the clean-result screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lorvaria.cleaner.module.home.appmanager.APKFilesFragment;

import java.util.ArrayList;

public final class ApkCleanClickListener implements View.OnClickListener {
    public final APKFilesFragment fragment;
    public final ArrayList apkList;
    public final Context context;

    /**
     * Creates an onClick listener.
     *
     * @param fragment APKFilesFragment instance
     * @param apkList  list of APK packages selected to be cleaned
     * @param context  the context
     */
    public ApkCleanClickListener(
            APKFilesFragment fragment, ArrayList apkList, Context context) {
        this.fragment = fragment;
        this.apkList = apkList;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        long totalSize = 0L;
        for (int i = 0; i < apkList.size(); i++) {
            // Each element must be an AppInfo, and its cacheSize is what gets totalled; an empty
            // list reports a count of 0 and a total of 0.
            totalSize += ((AppInfo) apkList.get(i)).cacheSize;
        }
        StatisticsHelper.trackClean("APK\u6587\u4ef6\u6e05\u7406", "", apkList.size(), "" + FileSizeFormatter.format(totalSize));
        // The adapter is cleared before the delete task is handed to the cleaner.
        fragment.apkAdapter.clear();
        ApkCleaner cleaner = ApkCleaner.getInstance(context);
        // The stat code is set on the cleaner before the task is submitted.
        cleaner.setStatCode(20500);
        cleaner.runTask(new ApkDeleteTask(cleaner, apkList), false);
        CleanResultLauncher.start(context, 5);
    }
}
