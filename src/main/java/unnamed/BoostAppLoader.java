package unnamed;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

public interface BoostAppLoader {

    public interface Callback {
        /** The apps read so far, every loadCount additions. */
        void onAppsLoaded(ArrayList<BoostAppInfo> apps);
    }

    ArrayList<BoostAppInfo> loadBoostAppList(int paramInt, Callback paramCallback);
}
