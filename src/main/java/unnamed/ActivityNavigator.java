/*
 * Static navigation helpers. The navigate overloads and startScene all lead to ARouter, either to
 * the web container with the address as "htmlUrl" or to a route parsed from the target. open and
 * openInBrowser go straight to system services and intents.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the app's pages (H5 pages in the app's web container, routes, the browser) and stops other apps. */
public final class ActivityNavigator {
    /** Route of the app's H5 container; it takes the page address as "htmlUrl". */
    public static final String WEB_ROUTE = "/app/CleanerCommonWebActivity";

    private ActivityNavigator() {
    }

    /** Shows the H5 page at the url in the app's web container. */
    public static void openWebPage(String url, String title, boolean withHead, boolean fullScreen) {
        ARouter.getInstance().build(WEB_ROUTE).withString("htmlUrl", url).navigation();
    }

    public static void navigate(String url, String title, boolean withHead, boolean fullScreen) {
        openWebPage(url, title, withHead, fullScreen);
    }

    public static void navigate(String url, String title, boolean withHead, boolean fullScreen, boolean canGoBack) {
        openWebPage(url, title, withHead, fullScreen);
    }

    /** Goes where the target says: a web address opens in the web container, a path is an ARouter route. */
    public static void navigate(Context context, String target) {
        // Null and empty targets do nothing.
        if (TextUtils.isEmpty(target)) {
            return;
        }
        if (target.startsWith("http://") || target.startsWith("https://")) {
            ARouter.getInstance().build(WEB_ROUTE).withString("htmlUrl", target).navigation(context);
        } else {
            // A path such as "/app/CleanerCommonWebActivity" is parsed as a Uri and resolved as a
            // route.
            ARouter.getInstance().build(Uri.parse(target)).navigation(context);
        }
    }

    public static void startScene(Context context, String scene) {
        navigate(context, scene);
    }

    /** Stops the background processes of the installed app (the boost's kill step). */
    public static void open(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and throws
        // SecurityException without it; it affects only processes that are in the background.
        am.killBackgroundProcesses(packageName);
    }

    /** Opens the url in a browser; false when no app can show it. */
    public static boolean openInBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
