/*
 * An ad callback for the toolbox interstitial. Once the ad has loaded, it shows it through
 * HomeActivity.insertAdWorker, but only when the held activity is a HomeActivity that is not
 * finishing. When the ad shows, it writes the current time in milliseconds under
 * ad_30018_show_time in MmkvStore2.kv.
 */
package unnamed;

import android.app.Activity;

/**
 * The toolbox tab's interstitial (30018): shown once it has loaded; the day it shows is kept so it
 * shows at most once a day.
 */
public class InsertAdListener extends AdCallbackAdapter {
    public final Activity activity;

    public InsertAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        if (activity instanceof com.lorvaria.cleaner.home.HomeActivity && !activity.isFinishing()) {
            ((com.lorvaria.cleaner.home.HomeActivity) activity).insertAdWorker.show(activity);
        }
    }

    @Override
    public void onAdShowed() {
        MmkvStore2.kv.encode("ad_30018_show_time", System.currentTimeMillis());
    }
}
