/*
 * Merges package entries that share a package name into one BoostAppInfo, summing their sizes into
 * that group's memory size. addPackageToAppList is called once per package with the shared output
 * list. A matching entry is appended to that group's package list; otherwise a new group is added,
 * except for the host app's own package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

/**
 * 存在相同包名，不同签名的应用，都被当做是统一包名App
 */
public abstract class BoostAppGrouper implements BoostAppLoader {
    public Context context;

    public BoostAppGrouper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addPackageToAppList(AppPackageInfo packageInfo, ArrayList<BoostAppInfo> appList) {
        if (packageInfo == null) {
            return;
        }

        boolean groupSuccess = false;
        for (BoostAppInfo appInfo : appList) {
            String localPackageName = appInfo.getPackageName();

            PackageInfo nativePackageInfo = packageInfo.packageInfo;
            // The name used for matching comes from the wrapped PackageInfo and falls back to an
            // empty string, which only matches a group whose name is empty.
            String packageName = nativePackageInfo != null ? nativePackageInfo.packageName : null;
            packageName = packageName == null ? "" : packageName;

            // 已存在的App
            if (localPackageName.equals(packageName)) {

                // 合并相同package name的App
                ArrayList<AppPackageInfo> packageList = appInfo.packageList;

                if (null == packageList) {
                    packageList = new ArrayList<>();
                }

                packageList.add(packageInfo);
                appInfo.packageList = packageList;

                long memorySize = appInfo.memorySize;
                // For example, a group at 30 that gains an entry of size 20 becomes 50.
                appInfo.setMemorySize(memorySize + packageInfo.size);

                groupSuccess = true;
                break;
            }
        }

        // 新的包名
        if (!groupSuccess) {
            BoostAppInfo groupAppInfo = new BoostAppInfo();
            groupAppInfo.packageName = packageInfo.packageName;
            groupAppInfo.enabled = packageInfo.enabled;
            groupAppInfo.setMemorySize(packageInfo.size);
            groupAppInfo.packageInfo = packageInfo.packageInfo;
            ArrayList<AppPackageInfo> newPackageList = new ArrayList<>();
            newPackageList.add(packageInfo);
            groupAppInfo.packageList = newPackageList;

            // The host app's own package is never added as a new group, so it never appears in the
            // list.
            if (!groupAppInfo.getPackageName().equals(context.getPackageName())) {
                appList.add(groupAppInfo);
            }
        }
    }
}
