/*
 * Broadcast receiver that wraps each received intent in an IntentDispatchTask and hands it to the
 * owning AppInfoRepository's runAsync, so onReceive itself does no processing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadEventReceiver extends BroadcastReceiver {
    public final AppInfoRepository owner;
    public DownloadEventReceiver(AppInfoRepository owner) {
        this.owner = owner;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        AppInfoRepository owner = this.owner;
        owner.runAsync(new IntentDispatchTask(owner, intent), true);
    }
}
