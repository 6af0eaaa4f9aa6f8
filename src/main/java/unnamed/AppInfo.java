/*
 * Plain data holder for one app or apk file: package info, label, sizes, paths and selection
 * flags.
 */
package unnamed;

import android.content.pm.PackageInfo;

public class AppInfo {
    public String label;

    public long cacheSize;
    public PackageInfo packageInfo;

    public boolean selected;
    public long installTime;
    public String[] permissions;
    public boolean checked;
    public String apkPath;
    public String sourceDir;
}
