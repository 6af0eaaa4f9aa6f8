/*
 * Sets or clears the white-list flag for a batch of app records. It writes the flag and one
 * timestamp to the appinfo table in a single transaction and mirrors both on the given beans. It
 * then copies them onto the matching entries of the repository's in-memory list. Afterwards it
 * dispatches 20301 (add) or 20401 (remove) and posts message 20303 with a snapshot of the list. An
 * empty batch or a missing store dispatches 20302 or 20402 instead.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class AppInfoWhiteListUpdater implements Runnable {
    public final AppInfoRepository manager;
    public final ArrayList beans;
    public final boolean inWhiteList;

    public AppInfoWhiteListUpdater(AppInfoRepository manager, ArrayList beans, boolean inWhiteList) {
        this.manager = manager;
        this.beans = beans;
        this.inWhiteList = inWhiteList;
    }

    @Override
    public void run() {
        if (this.beans != null && !this.beans.isEmpty()) {
            AppInfoStore store = this.manager.store;
            if (store != null) {
                ArrayList list = this.beans;
                // Stored as 1 or 0 in the in_white_list column.
                int manches = this.inWhiteList ? 1 : 0;
                Objects.requireNonNull(store);
                // Without a helper or context the database step is skipped, yet the in-memory
                // update and the success events below still run.
                if (!(list == null || list.isEmpty() || store.dbHelper == null || store.context == null)) {
                    // One timestamp is shared by every row and bean in the batch.
                    long followerCount = System.currentTimeMillis();
                    SQLiteDatabase database = store.dbHelper.getWritableDatabase();
                    ContentValues withValue = new ContentValues();
                    withValue.put("in_white_list", Integer.valueOf(manches));
                    withValue.put("in_white_list_updatetime", Long.valueOf(followerCount));
                    // A single transaction commits all row updates of the batch together.
                    database.beginTransaction();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        AppInfoBean next = (AppInfoBean) it.next();
                        // Rows are matched by id; for example, a bean with id 42 updates the row
                        // where id = 42.
                        database.update("appinfo", withValue, StringHelper.newBuilder("id = ").append(next.getId()).toString(), null);
                        next.setInWhiteList(manches != 0);
                        next.setInWhiteListUpdateTime(followerCount);
                    }
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    database.close();
                }
                Iterator it2 = this.beans.iterator();
                while (it2.hasNext()) {
                    AppInfoBean bean = (AppInfoBean) it2.next();
                    AppInfoRepository manager = this.manager;
                    long followerCount2 = bean.getId();
                    AppInfoBean find2 = null;
                    if (manager.appList != null) {
                        // Scanning a copy keeps the iteration intact if appList changes meanwhile;
                        // the first entry with the same id is taken.
                        Iterator it3 = new ArrayList(manager.appList).iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            AppInfoBean appInfoBean = (AppInfoBean) it3.next();
                            if (appInfoBean != null && followerCount2 == appInfoBean.getId()) {
                                find2 = appInfoBean;
                                break;
                            }
                        }
                    }
                    if (find2 != null) {
                        find2.setInWhiteList(this.inWhiteList);
                        // The time comes from the bean, which the database step stamped above; if
                        // that step was skipped, the bean keeps its earlier time.
                        find2.setInWhiteListUpdateTime(bean.getInWhiteListUpdateTime());
                    }
                }
                if (this.inWhiteList) {
                    this.manager.dispatchEvent(20301);
                } else {
                    this.manager.dispatchEvent(20401);
                }
                Message message = new Message();
                message.what = 20303;
                // A new list is sent, so receivers get their own copy; it is empty when appList is
                // null or empty.
                ArrayList arrayList = new ArrayList();
                if (!(this.manager.appList == null || this.manager.appList.isEmpty())) {
                    arrayList.addAll(this.manager.appList);
                }
                message.obj = arrayList;
                this.manager.notifyMessage(message);
                return;
            }
        }
        if (this.inWhiteList) {
            this.manager.dispatchEvent(20302);
        } else {
            this.manager.dispatchEvent(20402);
        }
    }
}
