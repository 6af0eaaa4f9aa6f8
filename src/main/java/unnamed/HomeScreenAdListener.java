/*
 * Ad callback that shows the home-screen ad once it has loaded, unless the owning state already
 * marks it shown, and then records the show time.
 */
package unnamed;

import android.app.Activity;

public class HomeScreenAdListener extends AdCallbackBase {
    public final HomeScreenAdState owner;

    public HomeScreenAdListener(HomeScreenAdState owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        // hasShown is only read here; this listener never sets it.
        if(!owner.hasShown){
            owner.adWorker.show(owner.activity);
            Activity activity = owner.activity;
            long lastShowTime = System.currentTimeMillis();
            // The time is saved right after show() is called, keyed for later reads of the last
            // home-screen ad time.
            MmkvStore2.kv.encode("last_home_show_screen_ad_time", lastShowTime);
        }
    }

}
