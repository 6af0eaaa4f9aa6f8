package unnamed;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

public interface BoostAppLoader {

    public interface Callback {
    }

    ArrayList<BoostAppInfo> loadBoostAppList(int paramInt, Callback paramCallback);
}
