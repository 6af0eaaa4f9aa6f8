package unnamed;

import android.os.Message;
import android.text.TextUtils;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

public class AppListFilterTask implements Runnable {

    public final AppInfoRepository owner;

    public AppListFilterTask(AppInfoRepository appInfoRepository) {
        owner = appInfoRepository;
    }

    @Override
    public void run() {
        if (owner.needsRefresh && owner.context != null) {
            owner.needsRefresh = false;
            ArrayList<AppInfoBean> resultInfoList = new ArrayList<>();
            if (owner.cachedApps != null && !owner.cachedApps.isEmpty()) {
                resultInfoList.addAll(owner.cachedApps);
            }
            for (int i = resultInfoList.size(); --i >= 0; ) {
                AppInfoBean app = resultInfoList.get(i);
                if (PackageHelper.isAppInstalled(owner.context, app.getPackageName())) {
                    resultInfoList.remove(app);
                }
            }
            if (owner.recentApps != null) {
                for (int i = owner.recentApps.size(); --i >= 0; ) {
                    AppInfoBean recentApp = owner.recentApps.get(i);
                    String pk = recentApp.getPackageName();
                    if (!TextUtils.isEmpty(pk)) {
                        for (AppInfoBean app : resultInfoList) {
                            if (pk.equals(app.getPackageName())) {
                                owner.recentApps.remove(recentApp);
                                break;
                            }
                        }
                    }
                }
            }
            if (owner.sortEnabled) {
                owner.sortApps(resultInfoList);
            }
            final Message msg = new Message();
            msg.what = 20601;
            msg.obj = resultInfoList;
            msg.arg1 = owner.sortEnabled ? 1 : 0;
            owner.sendMessage(msg);
        }
    }
}
