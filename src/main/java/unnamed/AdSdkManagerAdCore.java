package unnamed;

// Lines moved out of AdSdkManager.java because they need GlobalConfigManager, which does not compile
// yet. This file stays out of the build; the method goes back into AdSdkManager once it compiles.
public class AdSdkManagerAdCore {

    /**
     * 拉取（刷新）全局配置
     */
    public static void requestConfig() {
        GlobalConfigManager.Holder.INSTANCE.fetchConfig();
    }
}
