/*
 * Click handler for the result page's try-now action. It marks the page as clicked, then either
 * starts the deep boost flow or routes to a permission guide. When resultType is 7 or the app
 * service reports the permission, it logs a series of tracking events, records the deep-clean time
 * in memory and in the key-value store, and then starts a native boost for members or opens a web
 * page for everyone else. Otherwise it tracks a different module click and opens the permission
 * guide through ARouter.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.utils.NativeBoostUtil;

public final class ResultPageClickListener3 implements View.OnClickListener {
    public final NewResultPageActivity activity;

    @Override
    public final void onClick(View v) {
        // The static flag is set before any branching, so it is true even when the user is sent to
        // the permission guide.
        NewResultPageActivity.clickedFlag = true;

        // Type 7 bypasses the permission check. Any other type without the permission goes to the
        // else branch at the bottom.
        if (activity.resultType == 7 || AppServiceProvider.getInstance().getAppService().hasPermission()) {
            if (activity.resultType == 1) {
                QuickenReminder.getInstance().log("加速结果页_立即体验");
            }

            EventTracker2.trackEvent("page_click","page_name","结果页","ck_module","立即体验");
            EventTracker.trackEvent("PayPop", "open_entrance", "结果页深度加速");
            EventTracker.trackFirstStart("点击深度加速", null, null);
            EventTracker.trackEvent("Cleaning", "activity_state", "点击深度清理");
            EventTracker.trackDeepCleaning("结果页点击深度清理", activity.pageTag);
            StatEventReporter.reportActivityState("点击深度清理");

            // Only type 0 (cleaning) and type 1 (speed-up) report a result event. Type 7 and all
            // other values reach default and add nothing.
            switch (activity.resultType) {
                case 0:
                    EventTracker.trackActivityResult("Cleaning",
                                                     "深度清理点击",
                                                     "可清理",
                                                     activity.resultExtra
                            );
                    break;
                case 1:
                    EventTracker.trackActivityResult("SpeedUp",
                                                     "深度加速点击",
                                                     "可加速",
                                                     activity.resultExtra
                            );
                    break;
                default:
                    break;
            }
            // The chained assignment gives the in-memory record and the persisted value the same
            // timestamp.
            long now = CleanTimeRecord.getInstance().lastDeepCleanTime = System.currentTimeMillis();
            MmkvStore2.kv.encode("last_deep_clean_time", now);
            if (VipDialogViewModel.isMember) {
                NativeBoostUtil.instance.startBoost(activity,activity.resultData);
            } else {
                // Non-members get a URL made by appending the app name string directly to the base
                // URL, with no separator.
                ActivityNavigator.navigate((new StringBuilder()).append(AdFlags.getBaseUrl()).append(activity.getResources().getString(R.string.app_name)).toString(),"",false,true);
            }
        } else {
            EventTracker2.trackEvent("page_click","page_name","结果页","ck_module","微信专清");
            ARouter.getInstance().build(Uri.parse("/wx/GuideOpenPermissionsActivity")).withBoolean("isMini",true).navigation();
        }
    }

    public ResultPageClickListener3(NewResultPageActivity activity) {
        this.activity = activity;
    }
}
