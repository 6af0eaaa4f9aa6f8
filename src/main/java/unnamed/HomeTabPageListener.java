/*
 * Page-change listener for the home ViewPager. It keeps the activity's current tab and the
 * fragments' on-screen flags in step with the selected page, then records analytics for certain
 * tabs. Selecting the toolbox tab can also load an interstitial ad, whose worker is stored on the
 * activity and reused.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.base.fragment.LazyAndroidXFragment;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.home.data.NewTabDataBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：tab切换监听
 */
public class HomeTabPageListener implements ViewPager.OnPageChangeListener {

    public final HomeActivity activity;

    public HomeTabPageListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Callbacks after the activity is destroyed and reselection of the current page are
        // ignored, so flags and events change once per real page change.
        if (activity.isDestroyed()) {
            return;
        }
        if(position == activity.currentPosition){
            return;
        }
        // The old page is marked off screen before currentPosition moves, and the new page is
        // marked on screen after it moves. For example, moving from page 0 to page 2 clears
        // onScreen on fragment 0 and sets it on fragment 2.
        LazyAndroidXFragment lastLazyAndroidXFragment = null;
        Fragment fragment = activity.fragmentList != null ? activity.fragmentList.get(activity.currentPosition) : null;
        if (fragment != null && fragment instanceof LazyAndroidXFragment) {
            lastLazyAndroidXFragment = (LazyAndroidXFragment) fragment;
            lastLazyAndroidXFragment.onScreen = false;
        }
        activity.currentPosition = position;

        LazyAndroidXFragment currLazyAndroidXFragment = null;
        fragment = activity.fragmentList != null ? activity.fragmentList.get(activity.currentPosition) : null;
        if (fragment != null && fragment instanceof LazyAndroidXFragment) {
            currLazyAndroidXFragment = (LazyAndroidXFragment) fragment;
            currLazyAndroidXFragment.onScreen = true;
        }

        NewTabDataBean tabBean = activity.tabList.get(position);
        if (tabBean.getId() == 3) {
            // The source falls back to a fixed click label when none was set. tabSource is cleared
            // afterwards, so it applies to one selection only.
            String source = TextUtils.isEmpty(activity.tabSource) ? "点击tab" : activity.tabSource;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("page_name", "抽手机");
                jsonObject.put("source", source);
                jsonObject.put("isFirstStart", StatEventReporter.firstStart || SpConfigKt.getContinueConfigFstProgress() ? "是" : "否");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.tabSource = null;
        }

        // The branches are tried in order: the home tab by type 1 and id 0, then the profile tab
        // by its URL, then the toolbox tab by type 1 with id 89 or 127.
        if (tabBean.type == 1 && tabBean.id == 0) {
            EventTracker2.trackEvent("page_click", "page_name", "首页", "ck_module", "首页tab");
        } else if (!TextUtils.isEmpty(tabBean.url) && (tabBean.url.contains("tool_frontend_service/clear/myHome") || tabBean.url.contains("tool_frontend_service/clear2_0/myHome"))) {
            EventTracker2.trackEvent("page_view", "page_name", "会员支付页", "open_entrance", "我的tab");
            EventTracker2.trackEvent("page_view", "page_name", "我的");
            AdSdkManager.postStatistic("appTag", "notifyWeb");
        } else if (tabBean.type == 1 && (tabBean.id == 89 || tabBean.id == 127)) {
            EventTracker2.trackEvent("page_view", "page_name", "工具箱");
            // 工具箱tab：满足条件时加载插屏广告
            if (!AdSkipChecker.shouldSkipAd(activity)
                    && (!AdConfig.configLoaded || !AdConfigManager.getInstance().getConfig().isInsertAdDisabled())
                    && !CommonUtils.isSameDay(MmkvStore2.getLong("ad_30018_show_time"), System.currentTimeMillis())) {
                // The ad worker is created once and then reused. load runs on every toolbox
                // selection that passes the checks above: the ad is not skipped, the ad config is
                // not loaded yet or inserts are not disabled, and no show is recorded under
                // ad_30018_show_time for today.
                if (activity.insertAdWorker == null && !activity.isDestroyed()) {
                    SceneAdRequest request = new SceneAdRequest("30018");
                    AdWorkerParams params = new AdWorkerParams();
                    activity.insertAdWorker = new AdWorker(activity, request, params, new InsertAdListener(activity));
                }
                activity.insertAdWorker.load();
            }
        }
    }
}
