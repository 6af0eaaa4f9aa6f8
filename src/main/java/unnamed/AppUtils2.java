/*
 * Static helpers built on two runners: MAIN posts to the main thread, and EXECUTOR runs work on a
 * growing pool of background threads. The rest are thin wrappers. They set view visibility, add up
 * file sizes recursively and list running processes. They also build AppInfoBean from a
 * PackageInfo or from a row of table appinfo, and word or check permissions through Checks.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** App helpers: posting and running tasks, showing and hiding views, sizes, live-wallpaper state. */
public final class AppUtils2 {
    /**
     * MAIN is bound to the main looper, so a post from any thread runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * In a cached pool, idle threads are reused and a new one is made whenever all are busy, with
     * no upper bound.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Where the user came from when the live wallpaper was set up (reported with its events). */
    public static String entrySource;

    private AppUtils2() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /**
     * postDelayed, runDelayed and runOnMainDelayed all post to the main thread in the same way.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runOnMainDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Runs on the main thread; with {@code runNowIfMain} it runs at once when already there. */
    public static void runTask(Runnable task, boolean runNowIfMain) {
        // Called on the main thread with true, the task finishes before this returns; with false,
        // it runs after the current message.
        if (runNowIfMain && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void startIntent(Intent intent) {
        // The application context has no task, so NEW_TASK is set, and the caller's intent is
        // changed in place.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // A null view is ignored here.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Shows the view, fading it in. */
    public static void playShowAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        // Alpha is set to 0 first, so the fade always starts from invisible even when the view was
        // already showing.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300L).start();
    }

    public static void setStatusBarStyle(Activity activity, boolean lightMode) {
        Checks.setupActivity(activity, lightMode);
    }

    public static String formatPercent(double value) {
        // Rounds half up to a whole number with no percent sign, so 42.5 gives "43".
        return String.valueOf(Math.round(value));
    }

    /** Bytes under the path (a file or a whole folder). */
    public static long getPathSize(String path) {
        // A null path gives 0.
        return path == null ? 0L : sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        // A path that does not exist is neither a file nor listable, so it adds 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        // listFiles gives null for a folder that cannot be read, and that folder then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Every subfolder is followed. For example, a folder with files of 10 and 20 bytes
                // and a subfolder holding 5 bytes gives 35.
                size += sizeOf(child);
            }
        }
        return size;
    }

    public static List<AndroidAppProcess> getAndroidAppProcesses() {
        return AndroidProcesses.getRunningAppProcesses();
    }

    /** Whether this app's live wallpaper is the one running. */
    public static boolean isLiveWallpaperRunning(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // Only the package is compared, while AppStateHolder.isActiveSelf also checks the service
        // class.
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    /** The app's entry of the snapshot, from its package; null when the package has no application. */
    public static AppInfoBean createAppInfoBean(PackageManager pm, PackageInfo packageInfo) {
        ApplicationInfo ai = packageInfo.applicationInfo;
        if (ai == null) {
            return null;
        }
        AppInfoBean bean = new AppInfoBean();
        // loadLabel gives a CharSequence, and String.valueOf turns it into a String.
        bean.setAppName(String.valueOf(ai.loadLabel(pm)));
        bean.setPackageName(packageInfo.packageName);
        bean.setVersionCode(packageInfo.versionCode);
        // A null version name is stored as empty text, so the field is never null.
        bean.setVersionName(packageInfo.versionName == null ? "" : packageInfo.versionName);
        // The app counts as a system app when the FLAG_SYSTEM bit is set in the application flags.
        bean.setSystemApp((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        bean.setFirstInstallTime(packageInfo.firstInstallTime);
        bean.setLastUpdateTime(packageInfo.lastUpdateTime);
        return bean;
    }

    /** The entry at the cursor's row of table appinfo. */
    public static AppInfoBean readAppInfoBean(Cursor cursor) {
        AppInfoBean bean = new AppInfoBean();
        // Columns are found by name, so a missing column throws IllegalArgumentException rather
        // than reading the wrong field.
        bean.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        bean.setAppName(cursor.getString(cursor.getColumnIndexOrThrow("app_name")));
        bean.setPackageName(cursor.getString(cursor.getColumnIndexOrThrow("pkg_name")));
        bean.setVersionCode(cursor.getLong(cursor.getColumnIndexOrThrow("version_code")));
        bean.setVersionName(cursor.getString(cursor.getColumnIndexOrThrow("version_name")));
        // The 0/1 integer columns become booleans, and any non-zero value reads as true.
        bean.setSystemApp(cursor.getInt(cursor.getColumnIndexOrThrow("is_system_app")) != 0);
        bean.setFirstInstallTime(cursor.getLong(cursor.getColumnIndexOrThrow("first_install_time")));
        bean.setLastUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("last_update_time")));
        bean.setInWhiteList(cursor.getInt(cursor.getColumnIndexOrThrow("in_white_list")) != 0);
        bean.setInWhiteListUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("in_white_list_updatetime")));
        return bean;
    }

    /** 权限的中文名，用顿号连起来（存储的两项算一个） */
    public static String getPermissionsText(String[] permissions) {
        // The linked set keeps first-seen order and drops repeats. For example, CAMERA plus READ_
        // and WRITE_EXTERNAL_STORAGE gives CAMERA、存储权限.
        java.util.LinkedHashSet<String> names = new java.util.LinkedHashSet<>();
        for (String permission : permissions) {
            // Other permissions keep only the part after the last dot.
            names.add(permission.endsWith("_EXTERNAL_STORAGE") ? "存储" : permission.substring(permission.lastIndexOf('.') + 1));
        }
        return android.text.TextUtils.join("、", names) + "权限";
    }

    /** Whether any of the permissions is refused for good, so that only the settings page can grant it. */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // The loop stops at the first permission that is refused for good.
            if (Checks.isPermanentDenied(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** The settings page of the package (this app when null), where its permissions are granted. */
    public static Intent buildPickIntent(Context context, String packageName) {
        return Checks.getSettingIntent(context, packageName);
    }
}
