/*
 * Holds a screen's ad loader and whether an ad has been shown.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;

/**
 *  首页广告状态
 */
public class HomeScreenAdState {
    public Activity activity;
    /**
     * 广告加载器
     */
    public AdWorker adWorker;
    /**
     * 广告是否展示过
     */
    public boolean hasShown;

    /**
     * 上次在首页展示广告的时间
     */
    public long lastHomeShowScreenAdTime;

    public HomeScreenAdState(Activity context) {
        this.activity = context;
        // Restores the last home-screen ad time from MmkvStore2, using 0 when nothing was stored.
        lastHomeShowScreenAdTime = MmkvStore2.getLongOr("last_home_show_screen_ad_time", 0L);
    }

}
