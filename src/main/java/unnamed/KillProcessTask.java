/*
 * Background task that kills the background processes of apps in a boost list and reports progress
 * to a BoostManager with messages whose what is 30202, arg1 is a running count and obj is a
 * running memory total. With selectedOnly, it kills the selected apps and collects the others in
 * cachedApps. It then opens the first remaining app whose package name is non-empty and not the
 * settings app, and it reports completion only when no such app exists. Otherwise it kills every
 * app in a copy of the list and reports code 2 with that copy. If refreshPending is set, either
 * path stops after the current kill and resets the manager's selection fields.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class KillProcessTask implements Runnable {

    public final BoostManager presenter;
    public final boolean selectedOnly;
    public final ArrayList appList;

    public KillProcessTask(BoostManager presenter, ArrayList appList, boolean selectedOnly) {
        this.presenter = presenter;
        this.appList = appList;
        this.selectedOnly = selectedOnly;
    }

    @Override
    public void run() {
        // No context, or a null or empty list, reports code 2 with a null list at once.
        if (this.presenter.appContext == null || this.appList == null || appList.isEmpty()) {
            BoostManager.notifyResult(this.presenter, 2, null);
            return;
        }

        if (selectedOnly) {
            // cachedApps is rebuilt on each run and ends up holding the unselected apps in list
            // order.
            this.presenter.cachedApps = new ArrayList<>();
            new ArrayList<BoostAppInfo>();
            final BoostManager presenter = this.presenter;
            final ArrayList resource = appList;
            String packageName;
            ActivityManager activityManager =
                    (ActivityManager) presenter.appContext.getSystemService(
                            Context.ACTIVITY_SERVICE);
            // Both are reset per run: pendingCount counts kills and opens, and lastUpdateTime
            // accumulates memorySize, not a time.
            presenter.pendingCount = 0;
            presenter.lastUpdateTime = 0;
            Random random = new Random();
            // Example: selected A (100) and C (50) with B unselected send arg1=1, obj=100, then
            // arg1=2, obj=150, and leave cachedApps as [B].
            for (BoostAppInfo aResource : (ArrayList<BoostAppInfo>) resource) {
                if (aResource.selected) {
                    packageName = aResource.getPackageName();
                    // The kill time is stored per package as the current wall-clock time,
                    // replacing any earlier entry.
                    activityManager.killBackgroundProcesses(packageName);
                    HashMap<String, Long> launchTimeRecords =
                            presenter.recentLaunchTimes;
                    if (launchTimeRecords != null) {
                        launchTimeRecords.put(packageName, System.currentTimeMillis());
                    }
                    presenter.pendingCount++;

                    // The flag is checked after the kill is counted but before its size is added
                    // or a message is sent, so the last kill of an aborted run is never reported.
                    if (presenter.refreshPending) {
                        presenter.cachedApps = null;
                        presenter.selectedApp = null;
                        presenter.selectedIndex = -1;
                        return;
                    }
                    presenter.lastUpdateTime += aResource.memorySize;
                    Message msg = new Message();
                    msg.what = 30202;
                    msg.arg1 = presenter.pendingCount;
                    msg.obj = presenter.lastUpdateTime;
                    presenter.sendMessage(msg);
                    try {
                        // A random pause of 0 up to just under 200 ms separates kills and paces
                        // the progress messages; an interruption is ignored and the loop goes on.
                        Thread.sleep((long) (200 * random.nextFloat()));
                    } catch (InterruptedException e) {
                    }

                } else {
                    presenter.cachedApps.add(aResource);
                }
            }
            boolean killExplorer = false;
            // selectedIndex stays -1 without a context; otherwise the scan below starts at index 0
            // of cachedApps.
            presenter.selectedIndex = -1;
            if (presenter.appContext != null) {
                presenter.selectedIndex = 0;
                while (presenter.cachedApps != null
                        && presenter.selectedIndex < presenter.cachedApps
                        .size()) {
                    presenter.selectedApp = presenter.cachedApps
                            .get(presenter.selectedIndex);
                    packageName = presenter.selectedApp.getPackageName();
                    // Empty package names and the settings app are passed over; the first other
                    // app is opened, counted and reported, and the scan stops with selectedIndex
                    // and selectedApp pointing at it.
                    if (!TextUtils.isEmpty(packageName)
                            && !packageName
                            .equals("com.android.settings")) {
                        ActivityNavigator.open(presenter.appContext, packageName);
                        presenter.pendingCount++;

                        if (presenter.refreshPending) {
                            presenter.cachedApps = null;
                            presenter.selectedApp = null;
                            presenter.selectedIndex = -1;
                            break;
                        }
                        presenter.lastUpdateTime += presenter.selectedApp
                                .memorySize;
                        Message msg = new Message();

                        msg.what = 30202;
                        msg.arg1 = presenter.pendingCount;
                        msg.obj = presenter.lastUpdateTime;
                        presenter.sendMessage(msg);
                        killExplorer = true;
                        break;
                    }
                    ++presenter.selectedIndex;
                } // while
            }

            // This is reached when the scan finds no app to open, including when every app was
            // selected, and it reports code 1 and then clears the manager's cache.
            if (!killExplorer) {
                // 已经没有可杀的了，发送完成消息
                BoostManager.notifyResult(presenter, 1, null);
                BoostManager.clearCache(presenter);
            }
        } else {
            ArrayList<BoostAppInfo> rAppList;
            ActivityManager activityManager = (ActivityManager) presenter.appContext
                    .getSystemService(
                            Context.ACTIVITY_SERVICE);

            Random random = new Random();
            long totalCleanedSize = 0;

            // Kills run over a copy, so the list handed to notifyResult does not change with later
            // edits to appList.
            rAppList = new ArrayList<>();
            if (null != appList) {
                rAppList.addAll(appList);
            }

            // j is always i + 1 and is sent as the 1-based count; sizes 30 and 20 send (1, 30)
            // then (2, 50), and code 2 follows with both apps.
            for (int i = 0, j = 1; i < rAppList.size(); ++i, ++j) {
                String packageName = rAppList.get(i)
                        .getPackageName();
                activityManager.killBackgroundProcesses(packageName);
                HashMap<String, Long> launchTimeRecords = presenter
                        .recentLaunchTimes;
                if (launchTimeRecords != null) {
                    launchTimeRecords.put(packageName, System.currentTimeMillis
                            ());
                }
                totalCleanedSize += rAppList.get(i).memorySize;

                // Here the size is already added when the flag stops the run, but no message and
                // no final result are sent.
                if (presenter.refreshPending) {
                    presenter.cachedApps = null;
                    presenter.selectedApp = null;
                    presenter.selectedIndex = -1;
                    return;
                }
                Message msg = new Message();

                msg.what = 30202;
                msg.obj = totalCleanedSize;
                msg.arg1 = j;
                presenter.sendMessage(msg);

                try {
                    Thread.sleep((long) (200 * random.nextFloat()));
                } catch (InterruptedException e) {
                }
            }
            BoostManager.notifyResult(presenter, 2, rAppList);


        }
    }
}
