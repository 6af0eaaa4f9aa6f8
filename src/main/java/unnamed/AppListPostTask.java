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
        owner.load();
        ArrayList<AppInfoBean> apps = new ArrayList<>();
        if (owner.apps != null) {
            apps.addAll(owner.apps);
        }
        Message message = new Message();
        message.what = 20801;
        message.obj = apps;
        owner.post(message);
    }
}
