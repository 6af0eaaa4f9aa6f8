/*
 * Ad callback for the result page that relays ad lifecycle events to the held activity. Closing
 * calls back into the activity. Showing lays out and schedules the activity's ad tip view and
 * records a tracking event. The load and failure callbacks only run the base handling and check
 * that the activity is non-null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.lorvaria.cleaner.view.AdTipView;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.Objects;

public class ResultPageAdListener2 extends AdCallbackBase {
  public final NewResultPageActivity activity;

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    NewResultPageActivity activity = this.activity;
    int REQUEST_CODE__CHANGE_USER_INFO = NewResultPageActivity.REQUEST_CODE_CHANGE_USER_INFO;
    // What happens after the ad closes is left entirely to the activity's handleAdClosed.
    activity.handleAdClosed();
  }

  @Override
  public void onAdFailed(String s) {
    super.onAdFailed(s);
    NewResultPageActivity activity = this.activity;
    int REQUEST_CODE__CHANGE_USER_INFO = NewResultPageActivity.REQUEST_CODE_CHANGE_USER_INFO;
    // requireNonNull throws NullPointerException if the listener was built with a null activity.
    Objects.requireNonNull(activity);
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    NewResultPageActivity activity = this.activity;
    int REQUEST_CODE__CHANGE_USER_INFO = NewResultPageActivity.REQUEST_CODE_CHANGE_USER_INFO;
    Objects.requireNonNull(activity);
  }

  @Override
  public void onAdShowFailed() {
    super.onAdShowFailed();
    NewResultPageActivity activity = this.activity;
    int REQUEST_CODE__CHANGE_USER_INFO = NewResultPageActivity.REQUEST_CODE_CHANGE_USER_INFO;
    Objects.requireNonNull(activity);
  }

  @Override
  public void onAdShowed() {
    super.onAdShowed();
    AdTipView adTipView = activity.adTipView;
    // With no tip view, only the tracking event below runs.
    if (adTipView != null) {
      adTipView.applyLayoutParams(new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      ));
      adTipView.setVisibility(View.VISIBLE);
      // The setting picks the timing: the new style shows the tip after 1 s, otherwise the tip is
      // hidden after 5 s.
      if (CommonSettingConfig.getInstance().isNewAdTipStyle()) {
        AppUtils2.postDelayed(new AdTipShowTask(adTipView), 1000L);
      } else {
        AppUtils2.postDelayed(new AdTipHideTask(adTipView), 5000L);
      }
    }
    // Recorded on every show, tagged with the activity's fromSource.
    EventTracker.trackDeepCleaning("激励视频广告展示", activity.fromSource);
  }

  @Override
  public void onAdShowFailed(ErrorInfo errorInfo) {
    super.onAdShowFailed(errorInfo);
    NewResultPageActivity activity = this.activity;
    int REQUEST_CODE__CHANGE_USER_INFO = NewResultPageActivity.REQUEST_CODE_CHANGE_USER_INFO;
    Objects.requireNonNull(activity);
  }

  public ResultPageAdListener2(NewResultPageActivity activity) {
    this.activity = activity;
  }
}
