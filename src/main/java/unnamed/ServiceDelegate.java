/*
 * The contract for an object that a Service hands its start and bind calls to, with the same
 * arguments.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;

/**
 * 处理{@link android.app.Service}回调的接口
 *
 */

public interface ServiceDelegate {

    void onStart(Intent intent, int flags, int startId);

    IBinder onBind(Intent intent);
}
