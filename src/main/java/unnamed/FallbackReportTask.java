/*
 * Checks which names in remoteConfig.otherPackages are installed. If any are, it passes that list,
 * in the config's order, to the owner's fetchRemote along with the stored context and
 * netUrlBuilder.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.utils.device.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 探测结束后上报已安装的其他包
 */
public final class FallbackReportTask implements Runnable {
    public final ConfigLoader owner;
    public final RemoteConfig remoteConfig;
    public final Context context;
    public final NetUrlBuilder netUrlBuilder;

    public FallbackReportTask(ConfigLoader owner, RemoteConfig remoteConfig, Context context, NetUrlBuilder netUrlBuilder) {
        this.owner = owner;
        this.remoteConfig = remoteConfig;
        this.context = context;
        this.netUrlBuilder = netUrlBuilder;
    }

    @Override
    public void run() {
        // No config or no package list ends the run without any request.
        if (remoteConfig == null || remoteConfig.otherPackages == null) {
            return;
        }
        List<String> installed = new ArrayList<>();
        for (String pkg : remoteConfig.otherPackages) {
            // Installation is checked against AdSdkManager's application, not the stored context.
            if (AppUtils.isAppInstall(AdSdkManager.getApplication2(), pkg)) {
                installed.add(pkg);
            }
        }
        if (!installed.isEmpty()) {
            owner.fetchRemote(context, installed, netUrlBuilder, StringDecoder.decode(""), null, null);
        }
    }
}
