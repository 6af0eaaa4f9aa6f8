/*
 * When run, reports the captured process info to the callback with the flag false. This lets that
 * call be posted to a handler or executor.
 */
package unnamed;

import com.lorvaria.cleaner.data.AppProcessInfo;

public final class ProcessKillTask2 implements Runnable {
    public final ProcessInfoCallback target;
    public final AppProcessInfo processInfo;

    public ProcessKillTask2(ProcessInfoCallback processInfoCallback, AppProcessInfo appProcessInfo) {
        this.target = processInfoCallback;
        this.processInfo = appProcessInfo;
    }

    @Override
    public final void run() {
        this.target.onProcessInfo(this.processInfo, false);
    }
}
