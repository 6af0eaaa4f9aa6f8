/*
 * Opens the app_start_session preferences file against the SDK's application each time an instance
 * is created.
 */
package unnamed;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * AppStartTracker 保存的会话首次启动的日期
 */
public class SessionPrefs {

    public final SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkManager.getApplication(), "app_start_session");
}
