/*
 * ConfigSuccessListener passes each Volley response here. The raw JSON is stored first and then
 * parsed by the owning ConfigLoader. The owner then either marks that no config exists and
 * notifies listeners with null, or applies the parsed config using this context and URL builder.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 安装包探测配置请求成功：缓存配置，再按配置探测
 */
public final class ConfigFetchCallback {
    public final ConfigLoader owner;
    public final Context context;
    public final NetUrlBuilder netUrlBuilder;

    public ConfigFetchCallback(ConfigLoader owner, Context context, NetUrlBuilder netUrlBuilder) {
        this.owner = owner;
        this.context = context;
        this.netUrlBuilder = netUrlBuilder;
    }

    public void onResult(JSONObject response) {
        // A null response is stored and parsed as an empty string instead of being skipped.
        String json = response == null ? "" : response.toString();
        MmkvStore.putValue(json);
        RemoteConfig remoteConfig = owner.parseConfig(json);
        // A config counts as missing when parseConfig returns null or when all three package lists
        // are null. A non-null empty list still counts as present.
        if (remoteConfig == null || (remoteConfig.targetPackages == null && remoteConfig.otherPackages == null && remoteConfig.checkPackages == null)) {
            owner.noConfig.set(true);
            owner.notifyListeners(null);
        } else {
            owner.applyConfig(context, remoteConfig, netUrlBuilder);
        }
    }
}
