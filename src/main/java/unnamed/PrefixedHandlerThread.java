/*
 * A HandlerThread named by ThreadNameHelper.makeThreadName from a name and a prefix; as with any
 * HandlerThread, start() must run before it has a Looper.
 */
package unnamed;

import android.os.HandlerThread;

/** A HandlerThread whose name carries the prefix of the class that started it. */
public class PrefixedHandlerThread extends HandlerThread {

    public PrefixedHandlerThread(String name, String prefix) {
        super(ThreadNameHelper.makeThreadName(name, prefix));
    }
}
