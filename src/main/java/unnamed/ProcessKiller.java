/*
 * Runnable that logs a message and ends the current process.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

public final class ProcessKiller implements Runnable {

    public static final ProcessKiller INSTANCE = new ProcessKiller();

    @Override
    public final void run() {
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // Kills this process by its own pid, with System.exit as a second step.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        // Runs only if both earlier calls return.
        throw new RuntimeException(StringDecoder.decode(""));
    }
}
