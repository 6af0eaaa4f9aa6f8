/*
 * Plain mutable holder that pairs a package's name, size, version code and enabled flag with the
 * PackageInfo object it came from.
 */
package unnamed;

import android.content.pm.PackageInfo;

public class AppPackageInfo {
    /**
     * 包名
     */
    public String packageName;
    /**
     * 包大小
     */
    public long size;
    /**
     * 版本号
     */
    public int versionCode;
    /**
     * 应用是否生效
     */
    public boolean enabled;

    public PackageInfo packageInfo;
}
