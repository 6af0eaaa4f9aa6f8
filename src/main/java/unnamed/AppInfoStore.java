/*
 * Keeps a snapshot of the installed apps in a local SQLite table and reconciles it with the live
 * package list. loadInstalledApps builds beans from the PackageManager and saveAppInfos inserts
 * them. syncAppInfos matches a fresh list against stored rows by package name, copies the stored
 * id, white-list and notification flags onto the fresh beans, and deletes stored rows whose
 * package is gone. The shared context and dbHelper fields are null-checked before database work,
 * and fillAppDetails and fillAppState run the size lookup and the sync on a list the caller
 * already holds.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序信息数据快照存储器
 */
public class AppInfoStore {

    public Context context;

    public AppInfoDbHelper dbHelper;

    public AppInfoStore(Context context) {
        // The application context is kept rather than the one passed in, so the store does not
        // keep a short-lived context alive; the helper is built from that same context.
        this.context = context.getApplicationContext();
        dbHelper = new AppInfoDbHelper(this.context);
    }

    /**
     * 加载应用程序实时快照数据
     *
     * @return 应用程序实时快照列表数据
     */
    public ArrayList<AppInfoBean> loadInstalledApps() {
        // The constructor already dereferences context, so this is only null if the public field
        // is cleared later; callers then get null rather than an empty list.
        if (context == null) {
            return null;
        }
        ArrayList<AppInfoBean> appList = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        // Flags of 0 ask for basic package info only; each entry becomes one bean unless it is
        // null or the factory returns null.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);

        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {

                if (packageInfo == null) {
                    continue;
                }

                AppInfoBean appInfo = AppUtils2.createAppInfoBean(packageManager, packageInfo);
                if (appInfo == null) {
                    continue;
                }
                appList.add(appInfo);
            }
        }
        return appList;
    }

    /**
     * 将最新的app info集合，保存至本地sqlite database
     *
     * @param appInfos 本机最新的应用程序列表
     */
    public void saveAppInfos(ArrayList<AppInfoBean> appInfos) {
        // Null or empty input returns before the database is opened, so no empty transaction is
        // started.
        if (appInfos == null || appInfos.isEmpty() || dbHelper == null || context == null) {
            return;
        }

        // The inserts iterate over a copy rather than over the caller's list.
        ArrayList<AppInfoBean> apps = new ArrayList<>();
        apps.addAll(appInfos);

        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        // "insert or ignore" skips any row that breaks a table constraint instead of replacing it,
        // so re-saving leaves conflicting stored rows and their flags unchanged.
        SQLiteStatement statement = sqLiteDatabase.compileStatement("insert or ignore into appinfo(app_name,pkg_name,version_code,version_name,is_system_app,first_install_time,last_update_time) values(?,?,?,?,?,?,?)");

        for (AppInfoBean appInfo : apps) {
            // One compiled statement is reused for every row, so its old bindings are cleared
            // first; the system-app boolean is stored as 1 or 0.
            statement.clearBindings();
            statement.bindString(1, appInfo.getAppName());
            statement.bindString(2, appInfo.getPackageName());
            statement.bindLong(3, appInfo.getVersionCode());
            statement.bindString(4, appInfo.getVersionName());
            statement.bindLong(5, appInfo.isSystemApp() ? 1 : 0);
            statement.bindLong(6, appInfo.getFirstInstallTime());
            statement.bindLong(7, appInfo.getLastUpdateTime());
            statement.executeInsert();
        }

        // Marking the transaction successful before endTransaction is what commits it, so all
        // inserts land together.
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();
    }

    /**
     * 对比快照中的数据：
     * <p>
     * 与实时快照中的最新列表数据进行对比，同步记录属性字段（是否活跃）
     * * 保存的应用列表中已卸载或不存在的App，则会被删除
     * * 保存的应用列表中存在的App，会被记录相关属性字段数据，如：是否活跃
     */
    public void syncAppInfos(ArrayList<AppInfoBean> appInfos) {
        if (dbHelper == null || context == null) {
            return;
        }

        // 获取本地保存的App列表
        ArrayList<AppInfoBean> localAppInfos;
        if (dbHelper != null && context != null) {
            localAppInfos = new ArrayList<>();

            try {
                SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
                // Reads every column of every stored row; if an exception is thrown, localAppInfos
                // keeps the rows read so far and the method carries on with them.
                Cursor cursor = sqLiteDatabase.query("appinfo", null, null, null, null, null, null);

                if (cursor.moveToFirst()) {
                    do {
                        AppInfoBean appInfo = AppUtils2.readAppInfoBean(cursor);
                        if (appInfo != null) {
                            localAppInfos.add(appInfo);
                        }
                    } while (cursor.moveToNext());
                }

                cursor.close();
            } catch (Exception e) {
                // do nothing
            }
        } else {
            localAppInfos = null;
        }

        // 最新获取的App列表与本地保存的App列表进行对比
        if (null != appInfos && !appInfos.isEmpty()
                && localAppInfos != null && !localAppInfos.isEmpty()) {

            ArrayList<AppInfoBean> tempNewAppInfos = new ArrayList<>();
            tempNewAppInfos.addAll(appInfos);

            for (AppInfoBean newAppInfo : tempNewAppInfos) {
                // The stored list is walked backwards, and the first match is removed before
                // breaking, so each fresh app claims at most one stored row; for example, stored
                // [a,b,c] with fresh [b] leaves [a,c] to be deleted.
                for (int i = localAppInfos.size() - 1; i >= 0; i--) {
                    AppInfoBean oldAppInfo = localAppInfos.get(i);

                    // 记录数据库的数据ID，以及是否活跃状态
                    // 在新的App列表对应项中进行更新
                    if (newAppInfo.getPackageName().equals(oldAppInfo.getPackageName())) {
                        // The fresh bean takes over the stored row id and user flags, so the
                        // caller's list reflects the kept state after the sync.
                        newAppInfo.setId(oldAppInfo.getId());
                        newAppInfo.setInWhiteList(oldAppInfo.isInWhiteList());
                        newAppInfo.setInWhiteListUpdateTime(oldAppInfo.getInWhiteListUpdateTime());
                        newAppInfo.setNeedListenNotification(oldAppInfo.isNeedListenNotification());

                        // 仍存在的应用，不需要从数据库中删除
                        localAppInfos.remove(oldAppInfo);
                        break;
                    }
                }
            }
        }

        // localAppInfos：旧的App列表中，最后剩余的即为已卸载或已删除的应用
        if (localAppInfos != null && !localAppInfos.isEmpty()) {
            // 删除已卸载应用的记录
            if (!localAppInfos.isEmpty() && dbHelper != null && context != null) {
                // This is also reached with every stored row when the fresh list was null or
                // empty, since no matching ran; each leftover row is deleted by its id inside one
                // transaction.
                SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();

                sqLiteDatabase.beginTransaction();
                String whereClause = "id=?";

                for (AppInfoBean releaseAppInfo : localAppInfos) {
                    String[] whereArgs = {String.valueOf(releaseAppInfo.getId())};
                    sqLiteDatabase.delete("appinfo", whereClause, whereArgs);
                }

                sqLiteDatabase.setTransactionSuccessful();
                sqLiteDatabase.endTransaction();
                sqLiteDatabase.close();
            }
        }
    }

    /** The boost's loader (BoostAppScanner): the installed apps, as {@link #loadInstalledApps()}. */
    public ArrayList<AppInfoBean> queryInstalledApps() {
        return loadInstalledApps();
    }

    /** Each app's size (its package files). */
    public void fillAppDetails(ArrayList<AppInfoBean> appInfos) {
        if (appInfos == null || context == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        for (AppInfoBean appInfo : appInfos) {
            // Each bean's size is set in place from its package name, so the list must not contain
            // null entries.
            appInfo.setAppSize(AppInfoRepository.packageSize(pm, appInfo.getPackageName()));
        }
    }

    /** The kept state of each app (white list, notification listening), as {@link #syncAppInfos}. */
    public void fillAppState(ArrayList<AppInfoBean> appInfos) {
        // The sync both fills the beans and deletes stored rows for apps missing from the list.
        syncAppInfos(appInfos);
    }
}
