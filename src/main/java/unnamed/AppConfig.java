/*
 * Holds shared app state in one lazily created instance; callers read and write its public fields
 * directly.
 */
package unnamed;

import android.content.Context;

public class AppConfig {


    //这是单例的对象。
    public volatile static AppConfig sInstance;


    //单例的静态方法提供外部访问的入口。
    public static AppConfig getInstance() {
        // The second null check inside the lock stops two threads that both saw null from building
        // two instances.
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                if (sInstance == null) {
                    sInstance = new AppConfig();
                }
            }
        }
        return sInstance;
    }


    public Context context;
    public int state = 0;
    public String customId;
    // 登录前拿到、待发给服务器的 cdid
    public String pendingCdid;
    // 读各目录（Android 11 起需“所有文件访问”）的权限
    public final InitPathsUtils initPathsUtils = new InitPathsUtils();

}
