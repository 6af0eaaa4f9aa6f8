/*
 * Scans storage for apk files on a dedicated HandlerThread and reports results to observers
 * through notifyState and notifyMessage from ObservableManager. The shared instance starts the
 * thread, queues an init task and listens for package installs and removals. loadApks either
 * resends the cached apkInfos or resets it and starts a FileScanner. The scan callback builds
 * AppInfo entries, then posts back to the work thread to append them and call loadApks(false),
 * which sends the filled list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApkManager extends ObservableManager{
    public static ApkManager instance;

    /**
     * Null until the first scan starts; while it is null, loadApks scans even when rescan is
     * false.
     */
    public ArrayList<AppInfo> apkInfos;
    public Context appContext;
    public BroadcastReceiver packageReceiver;
    public HandlerThread workThread;
    public Handler workHandler;
    public ArrayList<FileNode> directories; //所有的目录
    public FileNode rootFolder;

    public ApkManager(Context context) {
        // Keeps the application context so the long-lived singleton does not hold on to the
        // caller's component.
        this.appContext = context.getApplicationContext();

        workThread = new HandlerThread("com.lorvaria.cleaner.module.home.appmanager.APKManager.APKWorkThread");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());

        // The constructor never runs on the new thread, so postTask queues this as a message
        // rather than running it inline.
        postTask(new ApkManagerInitTask(this), false);

        packageReceiver = new ActionReceiver(this);
        IntentFilter appInstallFilter = new IntentFilter();
        appInstallFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        appInstallFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        appInstallFilter.addDataScheme("package");
        appContext.registerReceiver(packageReceiver, appInstallFilter);
    }

    public final void addDirectory(File file) {
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }

        FileNode dir = new FileNode(file.getAbsolutePath());
        // Every node, however deep, gets rootFolder as its parent, so /a/b is linked to rootFolder
        // and not to the /a node.
        dir.parent = this.rootFolder;

        directories.add(dir);

        File[] children = file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });

        if (children != null && children.length > 0) {
            for (File childFile : children) {
                addDirectory(childFile);
            }
        }
    }


    /**
     * Synchronized so two threads cannot both create an instance; the context argument matters
     * only on the first call.
     */
    public static synchronized ApkManager getInstance(Context context) {
            if (instance == null) {
                instance = new ApkManager(context);
            }
            return instance;
    }

    public final void postTask(Runnable task, boolean delay) {
        if (workHandler != null && task != null) {
            // A non-delayed task posted from the work thread itself runs at once, ahead of queued
            // messages; e.g. the scan-completion task calling loadApks(false) runs that body
            // inline. With delay true the task is always queued.
            if (Looper.myLooper() == workHandler.getLooper() && !delay) {
                task.run();
            } else {
                workHandler.post(task);
            }
        }
    }


    public void loadApks(final boolean rescan) {
        notifyState(20400);

        postTask(new Runnable() {
            @Override
            public void run() {
                if (appContext == null) {
                    notifyState(20402);
                    return;
                }
                // E.g. the first call scans because apkInfos is null; a later loadApks(false)
                // skips scanning and just resends the cache.
                boolean doScan = apkInfos == null || rescan;
                if (doScan) {
                    apkInfos = new ArrayList<>();

                    FileScanner apkManager =
                            new FileScanner();
                    String nameFilter = StoragePaths.rootPath;
                    final FileScanner.ScanCallback
                            apkCallback = new FileScanner.ScanCallback() {
                        @Override
                        public void onScanFinished(ConcurrentHashMap<String, HashMap<String, Long>> stringHashMapConcurrentHashMap) {
                            final ArrayList<AppInfo> found = new ArrayList<>();
                            // Scan results are keyed by file type; the apk entry maps each found
                            // path to a number unused here, and it is copied before iteration.
                            if (stringHashMapConcurrentHashMap != null &&
                                    stringHashMapConcurrentHashMap.get("apk") != null) {
                                HashMap<String, Long> apks = new HashMap<>
                                        (stringHashMapConcurrentHashMap.get("apk"));
                                PackageManager pm = appContext.getPackageManager();
                                for (String s : apks.keySet()) {
                                    AppInfo appInfo = Checks.getApkInfo(pm, s);
                                    if (appInfo != null) {
                                        PackageInfo pi = appInfo.packageInfo;
                                        String pkgName = pi == null
                                                ? null : pi.packageName;
                                        boolean isInstalled = CommonUtils.isPackageInstalled(appContext, pkgName);
                                        if (isInstalled) {
                                            appInfo.selected = true;
                                            CommonUtils.getVersionCode(appContext, pkgName);
                                        }
                                        found.add(appInfo);
                                    }
                                }
                            }
                            // The scan is done: listeners get the whole list.
                            postTask(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the work thread; since apkInfos is now non-null,
                                    // loadApks(false) skips scanning and sends the filled list
                                    // with arg1 set to 0.
                                    apkInfos.addAll(found);
                                    loadApks(false);
                                }
                            }, false);
                        }
                    };
                    HashMap<String, Set<String>> temp = new HashMap<>();
                    HashSet<String> typeFilter = new HashSet<>();
                    typeFilter.add("apk");
                    temp.put("apk", typeFilter);

                    // With no root path, or one that is missing or a plain file, the scanner's own
                    // scan is used; otherwise only that root is walked for apk files.
                    if (nameFilter == null) {
                        apkManager.scan(apkCallback);
                    } else {
                        File parent = new File(nameFilter);
                        if(!parent.exists() || parent.isFile()) {
                            apkManager.scan(apkCallback);
                        } else {
                            apkManager.typeFilters.put(parent.getPath(), temp);
                            apkManager.results.put(parent.getPath(), new ConcurrentHashMap<String, HashMap<String, Long>>());
                            Executors.newSingleThreadExecutor().execute(new DirectoryScanTask(apkManager, parent, apkCallback));
                        }
                    }
                }

                // A copy is sent so observers do not hold the list the work thread mutates.
                ArrayList<AppInfo> dataNeedSend = new ArrayList<>();
                if (apkInfos != null && !apkInfos.isEmpty()) {
                    dataNeedSend.addAll(apkInfos);
                }

                Message msgOk = new Message();
                msgOk.what = 20401;
                // When the scan callback posts from another thread, its task queues behind this
                // one, so the message sent right after starting a scan carries an empty list; arg1
                // echoes rescan.
                msgOk.arg1 = rescan ? 1 : 0;
                msgOk.obj = dataNeedSend;
                notifyMessage(msgOk);
            }
        }, false);
    }
}
