/*
 * Thread that shows one toast away from the main thread.
 */
package unnamed;

import android.os.Looper;

import com.xm.ark.base.utils.toast.ToastUtils;

public class ToastThread extends Thread {
    public final AdShowDebugOwner owner;

    public ToastThread(AdShowDebugOwner adShowDebugOwner) {
        this.owner = adShowDebugOwner;
    }

    @Override
    public void run() {
        // Toasts need a Looper on the thread that creates them, so one is prepared first.
        Looper.prepare();
        AdShowDebugOwner owner = this.owner;
        ToastUtils.makeText(owner.context, owner.params.getInt("RES_TOAST_TEXT"), 1).show();
        // Runs this thread's message queue so the toast can be shown and dismissed. The thread
        // blocks here until the looper quits.
        Looper.loop();
    }
}
