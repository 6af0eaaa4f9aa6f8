/*
 * A singleton created on first call that owns one HandlerThread. load, runAsync, uninstall and
 * onUninstallFinished queue work on that thread, where tasks run one at a time in the order
 * posted. loadApps reads every installed app from store, syncs and saves them all, keeps the
 * non-system ones with their package size in appInfoList, starts AppInfoCacheThread and notifies
 * the observers. appList is kept apart from appInfoList; it is filled by AppInfoRefreshThread and
 * trimmed by prepareAppList. A package broadcast receiver is registered once, when the singleton
 * is built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The installed apps: read from the package manager on a work thread, with each app's size (its
 * package files) and install time, kept in the local snapshot (table appinfo). Observers get
 * message 20111 with the list of the user's apps.
 */
public class AppInfoRepository extends ObservableManager {
    public static final ConcurrentHashMap<String, Drawable> iconCache = new ConcurrentHashMap<>();
    public static AppInfoRepository instance;

    public final Context context;
    public final AppInfoStore store;
    /**
     * The list is always replaced whole here, and it is volatile, so a reader on another thread
     * sees the latest list.
     */
    public volatile ArrayList<AppInfoBean> appInfoList;
    /** The boost's view of this repository (BoostAppScanner): its context, loader and cached list of all installed apps. */
    public final Context appContext;
    public final AppInfoStore appInfoLoader;
    public volatile ArrayList<AppInfoBean> appList;
    /** The uninstall (UninstallListenerStarter, AppListFilterTask): the apps handed to it, whether its result is sorted, and whether its page is open. */
    public volatile ArrayList<AppInfoBean> items;
    public volatile boolean enabled;
    public volatile boolean proxyStarted;
    /** The handler that setHandler gave. */
    public Handler callback;
    /**
     * This is the handler of the repository's own thread, and everything posted to it runs there
     * in post order.
     */
    private final Handler workHandler;

    private AppInfoRepository(Context context) {
        this.context = context.getApplicationContext();
        this.store = new AppInfoStore(this.context);
        // These are aliases, so context and appContext are one object, as are store and
        // appInfoLoader.
        this.appContext = this.context;
        this.appInfoLoader = this.store;
        HandlerThread thread = new HandlerThread("AppInfoRepository");
        thread.start();
        workHandler = new Handler(thread.getLooper());
        // installs and removals reach the repository through DownloadEventReceiver (IntentDispatchTask)
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry package: URIs, so the filter needs this scheme to match them.
        filter.addDataScheme("package");
        this.context.registerReceiver(new DownloadEventReceiver(this), filter);
    }

    /**
     * It is synchronized so two threads cannot build two repositories and register two receivers.
     */
    public static synchronized AppInfoRepository getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfoRepository(context);
        }
        return instance;
    }

    /** Reads the installed user apps again and sends them as message 20111. */
    public void load() {
        // It posts instead of running, so the caller returns at once and loadApps runs after any
        // tasks already queued.
        workHandler.post(this::loadApps);
    }

    /** Reads the installed user apps on the calling thread and sends them as message 20111. */
    public void loadApps() {
        ArrayList<AppInfoBean> all = store.loadInstalledApps();
        ArrayList<AppInfoBean> userApps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // A null result leaves userApps empty, so observers still get 20111, with an empty list.
        if (all != null) {
            // Both steps get every app, system ones included; only the list kept and sent below
            // leaves them out.
            store.syncAppInfos(all);
            store.saveAppInfos(all);
            for (AppInfoBean bean : all) {
                if (bean.isSystemApp()) continue;
                // Size is looked up only for the user apps that are kept, one package lookup each.
                bean.setAppSize(packageSize(pm, bean.getPackageName()));
                userApps.add(bean);
            }
        }
        // The list is set before the cache thread starts, and that thread is handed this
        // repository.
        appInfoList = userApps;
        new AppInfoCacheThread(this).start();
        Message message = new Message();
        message.what = 20111;
        // Observers get a copy, so changes they make to it do not reach appInfoList.
        message.obj = new ArrayList<>(userApps);
        notifyMessage(message);
    }

    /** Runs a task on the work thread; with runNowIfThere it runs at once when already there. */
    public void runAsync(Runnable task, boolean runNowIfThere) {
        // Comparing loopers tells whether the caller is already on the work thread. Without
        // runNowIfThere, the task always waits behind earlier ones.
        if (runNowIfThere && Looper.myLooper() == workHandler.getLooper()) {
            task.run();
        } else {
            workHandler.post(task);
        }
    }

    /** Reads the app's size into its record (the uninstall dialog shows it). */
    public void loadAppInfo(Context context, AppInfoBean app) {
        app.setAppSize(packageSize(context.getPackageManager(), app.getPackageName()));
    }

    /** Sorts the apps by size, the largest first. */
    public void sortApps(ArrayList<AppInfoBean> apps) {
        // The given list is sorted in place, in the order AppSizeComparator sets.
        Collections.sort(apps, new AppSizeComparator());
    }

    /** Hands the apps to the system's uninstall through UninstallListenerProxyActivity. */
    public void uninstall(ArrayList<AppInfoBean> apps, boolean sorted) {
        // The task is always queued, never run inline, because runNowIfThere is false.
        runAsync(new UninstallListenerStarter(this, apps, sorted), false);
    }

    /** The uninstall page closed: sends the apps it removed (20601), then the installed apps again (20801). */
    public void onUninstallFinished() {
        // Both tasks go to the same thread, so the filter task finishes before the post task
        // starts.
        runAsync(new AppListFilterTask(this), false);
        runAsync(new AppListPostTask(this), false);
    }

    /** Keeps a scan's result as the user's apps (MessageResultRunnable then sends it as 20701). */
    public void applyResults(ArrayList results) {
        // The list is stored as given, with no copy and no message sent.
        appInfoList = results;
    }

    /** Keeps the app's record in the app table. */
    public void saveAppInfo(Context context, AppInfoBean app) {
        // The single app is wrapped in a list because saveAppInfos takes a list.
        ArrayList<AppInfoBean> apps = new ArrayList<>();
        apps.add(app);
        store.saveAppInfos(apps);
    }

    /** The handler gets the scan's messages (20111 with the user's apps). */
    public void setHandler(Handler handler) {
        callback = handler;
        // The handler is kept in callback and also registered as an observer.
        addObserver(handler);
    }

    /** Reads the installed apps again; the flags name scan options this repository has no use for. */
    public void startScan(boolean a, boolean b, boolean c, boolean d) {
        load();
    }

    /** Drops a scan that has not run yet. */
    public void cancelScan() {
        // This clears every task and message still queued on the work thread, not only scans; a
        // task already running goes on.
        workHandler.removeCallbacksAndMessages(null);
    }

    /** Drops the cached apps that are no longer installed. */
    public synchronized void prepareAppList() {
        ArrayList<AppInfoBean> list = appList;
        if (list == null) return;
        PackageManager pm = context.getPackageManager();
        ArrayList<AppInfoBean> installed = new ArrayList<>();
        for (AppInfoBean bean : list) {
            try {
                // Flag 0 asks for no extra data, so the call only tests whether the package still
                // exists.
                pm.getPackageInfo(bean.getPackageName(), 0);
                installed.add(bean);
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled since the list was read
            }
        }
        // The list is replaced whole; for example, 10 cached apps with 2 uninstalled become a new
        // list of 8.
        appList = installed;
    }

    /** Tells the observers a state code (20101: nothing to read the apps with). */
    public void dispatchEvent(int what) {
        notifyState(what);
    }

    /** Bytes of the package's files (base and split APKs). */
    static long packageSize(PackageManager pm, String packageName) {
        // Only APK files are counted, not data or cache. For example, a 30 MB base and two 5 MB
        // splits give 40 MB, and a package that is no longer found gives 0.
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            ApplicationInfo ai = info.applicationInfo;
            long size = 0;
            if (ai != null && ai.sourceDir != null) size += new File(ai.sourceDir).length();
            if (ai != null && ai.splitSourceDirs != null) {
                for (String split : ai.splitSourceDirs) size += new File(split).length();
            }
            return size;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
