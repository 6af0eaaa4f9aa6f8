/*
 * One callback, given true when the app comes to the foreground and false when it leaves.
 */
package unnamed;

/**
 * 应用切到前台或后台时收到通知（AdSdkManager 按启动中的 Activity 数判断）
 */
public interface AppStateListener {

    void onForegroundChanged(boolean isForeground);
}
