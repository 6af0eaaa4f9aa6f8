/*
 * Thread that shows the crash_tip string as a long toast using the CrashHandler's context.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

import com.lorvaria.base.R;
import com.xm.ark.base.utils.toast.ToastUtils;

public class CrashToastThread extends Thread {
    public final CrashHandler host;

    public CrashToastThread(CrashHandler crashHandler) {
        this.host = crashHandler;
    }

    @Override
    public void run() {
        // A toast needs a Looper on its thread, so one is prepared here and loop then keeps the
        // thread running.
        Looper.prepare();
        ToastUtils.makeText(host.context,
                R.string.crash_tip, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
