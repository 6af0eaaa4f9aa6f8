/*
 * Keeps the owner's Handler, fixed at construction, so whoever holds this object can send messages
 * to it.
 */
package unnamed;

import android.os.Handler;

/**
 * The handler on which a request's owner gets its answers (ResponseHandler sends message 102).
 */
public class WorkerUtils {
    public final Handler handler;

    public WorkerUtils(Handler handler) {
        this.handler = handler;
    }
}
