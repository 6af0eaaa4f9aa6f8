/*
 * Chrome client that drives the activity's progress bar, completion and timeout tasks, and title
 * bar from WebView callbacks. At 100 progress it posts completeTask after 300 ms and cancels
 * timeoutTask. Below 100 it cancels a pending completeTask and flags a network error when the
 * device has no connection. A page title is applied only when the activity has no title yet and
 * auto-title is on.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import com.lorvaria.cleaner.web.CleanerCommonWebActivity;

public class WebViewChromeClient extends FileChooserClient {
    public final CleanerCommonWebActivity activity;

    public WebViewChromeClient(CleanerCommonWebActivity activity, FileChooserClient.FileChooserListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.debugMode) {
            EventTracker3.log(activity.logTag, "onProgressChanged :" + newProgress);
        }
        activity.progressBar.setProgress(newProgress);
        //当进度达到100时出发加载完成逻辑
        if (newProgress >= 100) {
            if (activity.handler != null && activity.completeTask != null) {
                activity.handler.postDelayed(activity.completeTask, 300);
            }
        } else {
            //当进度小于100时，取消打开完成逻辑
            if (activity.handler != null && activity.timeoutTask != null) {
                activity.handler.removeCallbacks(activity.completeTask);
            }
            AppUtils2.hide(activity.progressBar);
        }
        if (newProgress >= 100) {
            // When set, one 100% report is used up without clearing pendingLoad or cancelling
            // timeoutTask, although completeTask was already posted above.
            if (activity.skipNextFinish) {
                activity.skipNextFinish = false;
                return;
            }

            if (activity.pendingLoad) {
                // This only runs while the flag is true, so it always clears it.
                activity.pendingLoad = !activity.pendingLoad;
            }

            if (activity.handler != null && activity.timeoutTask != null) {
                activity.handler.removeCallbacks(activity.timeoutTask);
            }
        } else {
            if (!DeviceInfo.isNetworkConnected(activity.getApplicationContext())) {
                activity.networkError = true;
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        // 当WebViewActivity请求成功、首次进入时，显示H5页面<title></title>节点中定义的标题，仅当H5页面<title></title>节点没有定义标题时才显示跳转时携带的标题
        if (!TextUtils.isEmpty(activity.webTitle)) {
            return ;
        }

        // 若跳转时没有设置自动显示标题，不处理
        if (!activity.autoTitle) {
            return;
        }

        String url = view.getUrl();
        // Checking the URL against two fixed host strings decides which title rule below applies.
        boolean home = url != null && (url.contains("home-site.example")
                || url.contains("partner-site.example"));

        if (!home) {// 当不是定义的主页域名地址时，任何情况下都使用H5页面定义的标题;
            activity.titleBar.setTitle(title != null ? title : "");
            activity.webTitle = title;
        } else {// 当是主页域名地址时，仅当标题没有定义，即为空时才使用H5页面定义的标题
            if (TextUtils.isEmpty(activity.webTitle) && !TextUtils.isEmpty(title)) {
                activity.titleBar.setTitle(title);
                activity.webTitle = title;
            } else {
                // The method already returned when webTitle was non-empty, so this branch is
                // reached only with an empty page title, and it sets the bar to the still-empty
                // webTitle.
                activity.titleBar.setTitle(activity.webTitle);
            }
        }

    }

}
