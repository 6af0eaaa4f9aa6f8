/*
 * Reloads the repository's app info, then sends the repository a copy of the resulting list as
 * message 20801.
 */
package unnamed;

import android.os.Message;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

public class AppListPostTask implements Runnable {

    public final AppInfoRepository owner;

    public AppListPostTask(AppInfoRepository AppInfoRepository) {
        this.owner = AppInfoRepository;
    }

    @Override
    public void run() {
        owner.loadApps();
        // Copying keeps the sent list separate from the repository's own list; a null list yields
        // an empty one.
        ArrayList<AppInfoBean> apps = new ArrayList<>();
        if (owner.appInfoList != null) {
            apps.addAll(owner.appInfoList);
        }
        Message message = new Message();
        message.what = 20801;
        message.obj = apps;
        owner.notifyMessage(message);
    }
}
