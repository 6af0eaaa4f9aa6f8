/*
 * Process-wide holder of the logged-in user, created lazily by double-checked locking on a
 * volatile instance. getUserInfo parses the user JSON stored under login_info_key into a
 * UserInfoBean on the first read that finds it, and keeps the result. When nothing is stored, it
 * returns null and tries again on the next call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.lorvaria.base.bean.mine.account.UserInfoBean;

public class UserSession {
    public static volatile UserSession sInstance;

    public UserInfoBean userInfo;

    public int loginState = 0;

    public UserSession() {
        new Handler(Looper.getMainLooper());
    }

    public static UserSession getInstance() {
        if (sInstance == null) {
            synchronized (UserSession.class) {
                if (sInstance == null) {
                    sInstance = new UserSession();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取用户信息
     */
    public UserInfoBean getUserInfo() {
        if (userInfo == null) {
            String userJson = MmkvStore2.getStringOr("login_info_key", null);
            if (userJson != null) {
                userInfo = JSON.parseObject(userJson, UserInfoBean.class);
            }
        }
        return userInfo;
    }
}
