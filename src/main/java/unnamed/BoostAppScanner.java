/*
 * Builds the list of apps shown as boostable, each given a randomly chosen memory amount. On API
 * 23 and later it takes the installed-app list from AppInfoRepository, loading it on first use. It
 * drops system apps and, when usage-stats access finds inactive apps, every app not among them. It
 * then keeps a random number of the rest and splits a share of Checks.totalSize among them. Below
 * API 23 it lists running services instead. In both paths callback.onAppsLoaded receives the
 * growing list each time loadCount more apps have been added.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 提速应用加载器
 */
public class BoostAppScanner extends BoostAppGrouper {

    public BoostAppScanner(Context ctx){
        super(ctx);
    }

    /**
     * 读取提速应用列表
     *
     * @param loadCount 加载个数
     * @param callback 加载占位回调
     */
    @Override
    public ArrayList<BoostAppInfo> loadBoostAppList(int loadCount, final BoostAppLoader.Callback callback){
        ArrayList<BoostAppInfo> apps = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23){
            final AppInfoRepository repository = AppInfoRepository.getInstance(context);
            ArrayList<AppInfoBean> list;
            // Without a context or loader no list can be built, so the repository dispatches event
            // 20101 and the method returns null.
            if (repository.appContext != null && repository.appInfoLoader != null){
                // Queries installed apps, then fills details, then state, on the first call only;
                // later calls reuse repository.appList.
                if (repository.appList == null){
                    System.currentTimeMillis();
                    repository.appList = repository.appInfoLoader.queryInstalledApps();
                    System.currentTimeMillis();
                    repository.appInfoLoader.fillAppDetails(repository.appList);
                    System.currentTimeMillis();
                    repository.appInfoLoader.fillAppState(repository.appList);
                }
                // Copying the references into a new list keeps the loop below unaffected if the
                // repository list is later replaced or changed.
                list = new ArrayList<>();
                ArrayList<AppInfoBean> cachedList = repository.appList;
                if (cachedList != null && !cachedList.isEmpty()){
                    repository.prepareAppList();
                    list.addAll(repository.appList);
                }
                // A refresh thread is started on every call that gets this far, including the one
                // that just loaded the list.
                new AppInfoRefreshThread(repository).start();
            }else{
                repository.dispatchEvent(20101);
                list = null;
            }
            // The caller gets null, not an empty list, when there is nothing to scan.
            if (list == null || list.isEmpty()){
                return null;
            }

            HashMap<String, String> inactiveMap = new HashMap<>();
            // Reads daily usage stats for the last 8 seconds (1000 * 8 ms) and records the
            // packages the system reports inactive; the map is only used as a set of package
            // names.
            if (CommonUtils.hasUsageStatsPermission(context)){
                UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                long currentTime = System.currentTimeMillis();
                List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, currentTime - 1000 * 8, currentTime);
                if (usageStatsList != null){
                    for (UsageStats stats : usageStatsList) {
                        if (usageStatsManager.isAppInactive(stats.getPackageName())){
                            inactiveMap.put(stats.getPackageName(), stats.getPackageName());
                        }
                    }
                }
            }

            //获取需要加速的应用个数
            int boostResultCount = list.size();
            // Under 30 apps gives 2 to 5, under 100 gives 4 to 11, otherwise 6 to 17. For example
            // 45 apps gives nextInt(8) + 4, between 4 and 11.
            if (boostResultCount < 30){
                boostResultCount = new Random().nextInt(4) + 2;
            }else if (boostResultCount < 100){
                boostResultCount = new Random().nextInt(8) + 4;
            }else{
                boostResultCount = new Random().nextInt(12) + 6;
            }

            float[] appBoostPercents = null;
            if (boostResultCount == 0){
                appBoostPercents = new float[1];
                appBoostPercents[0] = 0;
            }else{
                Random random = new Random();

                // Slot i holds the memory amount for the i-th accepted app; the extra last slot
                // stays 0.
                appBoostPercents = new float[boostResultCount + 1];
                // 内存乘上30%作为需要加速的内存空间
                float availMem = Checks.totalSize * (0.3f);
                float appAverageAvailMem = availMem / boostResultCount;        // 平均每个应用释放的空间
                // An even count fills slots in pairs: the first gets a random 10 to 59 percent of
                // the average and the second the rest. With 4 apps and totalSize 1000 the average
                // is 75; a draw of 20 gives the pair 15 and 60.
                if (boostResultCount % 2 == 0){
                    float randomFloat = 50;
                    for (int i = 0; i < appBoostPercents.length - 1; i++) {
                        if (i % 2 == 0){
                            randomFloat = random.nextInt(50) + 10;
                            appBoostPercents[i] = appAverageAvailMem * randomFloat / 100f;
                        }else{
                            appBoostPercents[i] = appAverageAvailMem * (100f - randomFloat) / 100f;
                        }
                    }
                }else{
                    // An odd count gives the last used slot the whole average and pairs the slots
                    // before it as in the even case. With 3 apps, slot 2 gets the average and
                    // slots 0 and 1 split one average.
                    float randomFloat = 50;
                    appBoostPercents[boostResultCount - 1] = appAverageAvailMem;
                    for (int i = 0; i < appBoostPercents.length - 2; i++) {
                        if (i % 2 == 0){
                            randomFloat = random.nextInt(50) + 10;
                            appBoostPercents[i] = appAverageAvailMem * randomFloat / 100f;
                        }else{
                            appBoostPercents[i] = appAverageAvailMem * (100f - randomFloat) / 100f;
                        }
                    }
                }
            }

            int count = 0, resultResultCount = 0;
            for (AppInfoBean appInfo : list) {
                // When the inactive map is empty, through missing permission or no inactive apps,
                // every non-null non-system app qualifies.
                if (appInfo == null || appInfo.isSystemApp()){
                    continue;
                }
                if (!inactiveMap.isEmpty() && !inactiveMap.containsKey(appInfo.getPackageName())){
                    continue;
                }

                // count numbers the accepted apps and, minus one, indexes the amount array. An app
                // whose package info comes back null still uses up one of the boostResultCount
                // slots.
                count++;
                if (count > boostResultCount){
                    break;
                }
                try{
                    AppPackageInfo packageInfo = null;
                    if (context != null){
                        packageInfo = Checks.getAppPackageInfo(context, -1, appInfo.getPackageName());
                    }
                    if (packageInfo != null){
                        // The float amount is truncated to a long size.
                        packageInfo.size = (long)appBoostPercents[count - 1];
                        FileUtils3.formatSizeText(packageInfo.size);
                        addPackageToAppList(packageInfo, apps);
                        resultResultCount++;
                    }

                    // With loadCount 3 the callback fires after every third added app, each time
                    // with the whole list so far; loadCount 0 or below never fires it. An
                    // exception for one app is printed and the loop goes on.
                    if (loadCount > 0 && resultResultCount >= loadCount){
                        // 触发回调
                        callback.onAppsLoaded(apps);

                        resultResultCount = 0;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

        }else{
            // Before API 23 each running service's pid and package name, or null when the service
            // is null, go to Checks.getAppPackageInfo. Here no count limit applies and no size is
            // assigned.
            ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
            if (services == null || services.isEmpty()){
                return null;
            }

            int resultCount = 0;
            for (ActivityManager.RunningServiceInfo appInfo : services) {
                try{
                    AppPackageInfo packageInfo = null;
                    if (context != null && appInfo != null){
                        String packageName = appInfo.service == null ? null : appInfo.service.getPackageName();
                        packageInfo = Checks.getAppPackageInfo(context, appInfo.pid, packageName);
                    }
                    if (packageInfo != null){
                        addPackageToAppList(packageInfo, apps);
                        resultCount++;
                    }

                    if (loadCount > 0 && resultCount >= loadCount){
                        // 触发回调
                        callback.onAppsLoaded(apps);

                        resultCount = 0;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        // The list can hold fewer than boostResultCount apps when package info is missing, and is
        // the same object the callback received.
        return apps;
    }
}
