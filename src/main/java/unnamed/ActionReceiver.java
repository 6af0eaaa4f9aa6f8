/*
 * Receives broadcasts for its ApkManager and hands each intent to it as a ReceivedIntentTask
 * posted through postTask, with the flag set to true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActionReceiver extends BroadcastReceiver {

    public final ApkManager owner;

    public ActionReceiver(ApkManager owner) {
        this.owner = owner;
    }

    @Override public void onReceive(Context context, Intent intent) {
        ApkManager apkManager = owner;
        apkManager.postTask(new ReceivedIntentTask(apkManager, intent), true);
    }
}
