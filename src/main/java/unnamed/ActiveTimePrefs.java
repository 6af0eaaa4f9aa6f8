/*
 * Opens the preferences file "app_active_time" at construction and keeps the last active time in
 * memory.
 */
package unnamed;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * AppStartTracker 保存的最后活跃时间
 */
public class ActiveTimePrefs {

    public final SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkManager.getApplication(), "app_active_time");

    public long lastActiveTime;
}
