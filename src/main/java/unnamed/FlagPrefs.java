/*
 * Holds one SharePrefenceUtils store named app_start_flag. It is opened on the application context
 * each time a FlagPrefs is constructed.
 */
package unnamed;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * AppStartTracker 保存的是否第一次启动
 */
public class FlagPrefs {

    public final SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkManager.getApplication(), "app_start_flag");
}
