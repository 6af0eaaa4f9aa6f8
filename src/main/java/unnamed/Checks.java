/*
 * Static helpers shared across the app. Main-thread work goes through one Handler on the main
 * looper and background work through one cached thread pool, and every run/post alias ends in one
 * of those two. The window, view, permission and file helpers are stateless wrappers over platform
 * calls. The public static fields can be written by any caller; within this class only
 * getTotalMemory and onStartupAnimStart set them.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared app helpers: main-thread posting, window set-up, memory and storage figures, small view helpers. */
public final class Checks {
    /**
     * Bound to the main looper when the class loads, so runnables posted from any thread run on
     * the UI thread; removeTask cancels only runnables posted through this same handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: idle threads are reused, and a new thread is created with no upper limit
     * whenever all are busy.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** How the app was entered this time (first start or a later one). */
    public static String startType;
    /** Total memory in bytes, used to size the boost figures. */
    public static long totalSize;
    /** Memory in use, in bytes, as last measured. */
    public static long usedMemory;
    /** Time the start-up progress animation began (elapsed ms), 0 before. */
    public static long startupAnimStartTime;
    // Figures of the last duplicate-photo clean.
    public static boolean autoSelected;
    public static int scanNumber;
    public static int deleteNumber;
    public static String deleteVolume;
    public static long deleteTime;
    public static String deleteState;

    private Checks() {
    }

    // ---- threads ----

    public static boolean isMainThread() {
        // Compares loopers, so a background thread that has its own Looper still counts as not
        // main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMain(Runnable runnable) {
        // Defaults to posting, so even on the main thread the runnable runs later, after the
        // current message finishes.
        runOnMain(runnable, false);
    }

    /** Runs on the main thread; with {@code runNowIfMain} it runs at once when already there. */
    public static void runOnMain(Runnable runnable, boolean runNowIfMain) {
        // Running inline keeps the runnable in step with the caller's code; posting defers it
        // behind messages already queued.
        if (runNowIfMain && isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * Same behaviour as runOnMain(runnable, runNowIfMain), as are post and postTask below.
     */
    public static void runOnMainThread(Runnable runnable, boolean runNowIfMain) {
        runOnMain(runnable, runNowIfMain);
    }

    public static void post(Runnable runnable, boolean runNowIfMain) {
        runOnMain(runnable, runNowIfMain);
    }

    public static void postTask(Runnable runnable, boolean runNowIfMain) {
        runOnMain(runnable, runNowIfMain);
    }

    public static void removeTask(Runnable runnable) {
        // Removes every pending post of this exact runnable instance, delayed or not; a run
        // already in progress is not stopped.
        MAIN.removeCallbacks(runnable);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        // The delay is measured in uptime, which does not advance while the device is in deep
        // sleep; runDelayed, postDelayed and runOnUiDelayed behave the same.
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runInBackground(Runnable runnable) {
        // Returns at once and the runnable runs on a pool thread, so any view work inside it has
        // to be posted back with runOnMain.
        BACKGROUND.execute(runnable);
    }

    public static void onStartupAnimStart() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // later differences against this value stay valid.
        startupAnimStartTime = android.os.SystemClock.elapsedRealtime();
    }

    // ---- window ----

    /** Lays the activity out under a transparent status bar; {@code lightMode} gives dark status-bar icons. */
    public static void setupActivity(Activity activity, boolean lightMode) {
        Window window = activity.getWindow();
        // Translucent status must be cleared, or the system draws its own scrim and the
        // transparent colour set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window does not draw the status-bar background itself, and
        // setStatusBarColor is ignored.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // These layout flags let content extend under the status bar; views that must stay clear
        // of it need their own top inset or padding.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark status-bar icons exist only from API 23; below that the flag is left out and the
        // icons stay light.
        if (lightMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces every system UI flag on the decor view, so flags set earlier, such as hiding
        // navigation, are cleared.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * This and the next two methods only forward to setupActivity, so
     * setStatusBarLightMode(activity, false) still makes the bar transparent and lays content
     * under it.
     */
    public static void initWindow(Activity activity, boolean lightMode) {
        setupActivity(activity, lightMode);
    }

    public static void setStatusBarMode(Activity activity, boolean lightMode) {
        setupActivity(activity, lightMode);
    }

    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        setupActivity(activity, lightMode);
    }

    /**
     * Sets only the colour: translucent and layout flags stay as they were, so a window prepared
     * by setupActivity keeps its content under the bar.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    // ---- views ----

    public static int dp2px(int dp) {
        // Truncates toward zero: 3 dp at density 2.75 gives 8.25 and so 8 px. It uses the
        // application's display metrics, not an activity's.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Utils.getApp().getResources().getDisplayMetrics());
    }

    /** Fades the view in from below. */
    public static void animateIn(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        // Starts a quarter of the view's height below its place; a view not yet laid out has
        // height 0 and so only fades.
        view.setTranslationY(view.getHeight() / 4f);
        // Animates over 300 ms to full opacity and the view's original position.
        view.animate().alpha(1f).translationY(0f).setDuration(300L).start();
    }

    public static void animateView(View view) {
        animateIn(view);
    }

    public static void visibilityVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setBackground(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void setBackgroundRes(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void applyBackground(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void refreshView(View view) {
        // requestLayout makes the view measure again after size changes, and invalidate redraws it
        // even if the layout turns out unchanged.
        view.requestLayout();
        view.invalidate();
    }

    /** Draws the text with a stroke of {@code strokeWidth}/2 px, a weight between normal and bold. */
    public static void setTextStyle(TextView textView, int strokeWidth) {
        Paint paint = textView.getPaint();
        // FILL_AND_STROKE thickens each glyph by the stroke: strokeWidth 2 gives a 1 px stroke.
        // The paint belongs to the view, so the style also applies to text set later.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth / 2f);
        textView.invalidate();
    }

    /** The text in the given colour ("#rrggbb"). */
    public static SpannableString colorSpan(String text, String color) {
        // Null text becomes an empty span; Color.parseColor throws IllegalArgumentException for a
        // malformed colour string.
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    // ---- activities, permissions ----

    public static Activity findActivity(Context context) {
        // Follows the chain of base contexts; returns null for an application context or any chain
        // that holds no activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The app's details page in system settings (this app's when {@code packageName} is null). */
    public static Intent getSettingIntent(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details screen expects a package: URI holding the package name.
        intent.setData(Uri.fromParts("package", packageName == null ? context.getPackageName() : packageName, null));
        return intent;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Denied with "don't ask again": the system no longer shows the request. */
    public static boolean isPermanentDenied(Activity activity, String permission) {
        // shouldShowRequestPermissionRationale is also false before the first request, so a
        // permission never asked for reads as permanently denied too.
        return !hasPermission(activity, permission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static boolean startActivitySafely(Intent intent) {
        try {
            // NEW_TASK is needed because the application context, not an activity, starts it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens the file at the path with an app that views its type. */
    public static boolean jumpToPath(Activity activity, String path) {
        File file = new File(path);
        String ext = android.webkit.MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether this app's live wallpaper is the one set. */
    public static boolean isValid(Context context) {
        // getWallpaperInfo is null for a static wallpaper, which gives false.
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    // ---- memory, storage, files ----

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        // A fresh MemoryInfo is filled on every call, so each figure is current, not cached.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getTotalMemory(Context context) {
        long total = memoryInfo(context).totalMem;
        // Also stores the figure in the shared totalSize field.
        totalSize = total;
        return total;
    }

    public static long getAvailableMemory(Context context) {
        // availMem is the memory the system counts as available, not only free pages;
        // getAvailMemory returns the same value.
        return memoryInfo(context).availMem;
    }

    public static long getAvailMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    public static long getAvailRom() {
        // Measures the internal data partition, not external storage.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }

    public static long getUsedStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Used space is total minus the bytes available to apps, so reserved blocks count as used.
        return stat.getTotalBytes() - stat.getAvailableBytes();
    }

    public static StringPair formatFileSize(long size) {
        // Depends on splitSize returning at least two parts: the number first, then the unit.
        String[] parts = FileUtils3.splitSize(size);
        return new StringPair(parts[0], parts[1]);
    }

    public static StringPair formatSize(long size) {
        return formatFileSize(size);
    }

    /** Deletes the file and tells the media store it is gone. */
    public static boolean deleteFile(Context context, String path) {
        File file = new File(path);
        // File.delete returns false for a missing file or a non-empty directory, and then no
        // broadcast is sent.
        boolean deleted = file.delete();
        if (deleted) {
            // Asks the media scanner to check the path again so the media store's entry can follow
            // the deletion.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return deleted;
    }

    /** Deletes a scanned photo's file. */
    public static boolean deletePhoto(Context context, PhotoTimeInfo photo) {
        // The photo's name field is used as the full file path.
        return deleteFile(context, photo.name);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        // Creates a new Gson on each call; malformed JSON makes it throw JsonSyntaxException.
        return new Gson().fromJson(json, type);
    }

    /** Size and state of an installed package; {@code pid} is the process when known, else -1. */
    public static AppPackageInfo getAppPackageInfo(Context context, int pid, String packageName) {
        try {
            // An unknown package throws NameNotFoundException, which gives null below.
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            AppPackageInfo info = new AppPackageInfo();
            info.packageName = packageName;
            info.packageInfo = pi;
            info.versionCode = pi.versionCode;
            info.enabled = pi.applicationInfo != null && pi.applicationInfo.enabled;
            if (pi.applicationInfo != null && pi.applicationInfo.sourceDir != null) {
                // Without a pid the size is the APK file's length in bytes.
                info.size = new File(pi.applicationInfo.sourceDir).length();
            }
            if (pid > 0) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                android.os.Debug.MemoryInfo[] mem = am.getProcessMemoryInfo(new int[]{pid});
                if (mem.length > 0) {
                    // getTotalPss is in KiB, so 2048 becomes 2097152 bytes, replacing the APK
                    // length.
                    info.size = mem[0].getTotalPss() * 1024L;
                }
            }
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Reads an APK file's package information; null when it can't be parsed. */
    public static AppInfo getApkInfo(PackageManager pm, String apkPath) {
        // GET_PERMISSIONS fills requestedPermissions; a null result means the file could not be
        // parsed as a package.
        PackageInfo pi = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_PERMISSIONS);
        if (pi == null) {
            return null;
        }
        if (pi.applicationInfo != null) {
            // An archive's ApplicationInfo has no source paths until they are set, and loadLabel
            // needs them to read the APK's resources.
            pi.applicationInfo.sourceDir = apkPath;
            pi.applicationInfo.publicSourceDir = apkPath;
        }
        AppInfo info = new AppInfo();
        info.packageInfo = pi;
        info.apkPath = apkPath;
        info.sourceDir = apkPath;
        info.permissions = pi.requestedPermissions;
        // Falls back to the package name when there is no ApplicationInfo.
        info.label = pi.applicationInfo != null ? String.valueOf(pi.applicationInfo.loadLabel(pm)) : pi.packageName;
        // installTime is the file's last-modified time and cacheSize is its length in bytes.
        info.installTime = new File(apkPath).lastModified();
        info.cacheSize = new File(apkPath).length();
        return info;
    }
}
