/*
 * Single callback that receives a PackageStats and whether the size query succeeded.
 */
package unnamed;

import android.content.pm.PackageStats;

/**
 * Stands for the hidden platform callback android.content.pm.IPackageStatsObserver that
 * PackageManager.getPackageSizeInfo (before Android 8.0) reports one package's sizes to.
 */
public interface PackageSizeObserver {
    void onGetStatsCompleted(PackageStats stats, boolean succeeded);
}
