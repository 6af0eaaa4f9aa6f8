/*
 * Chain of responsibility: handle asks this link's canHandle first and, only if it declines,
 * forwards the same context and string to next, returning true once any link accepts and false
 * after the last one.
 */
package unnamed;

import android.content.Context;

public abstract class ChainedHandler {
    public ChainedHandler next;

    public abstract boolean canHandle(Context context, String str);

    public boolean handle(Context context, String str) {
        if (canHandle(context, str)) {
            return true;
        }
        ChainedHandler chainedHandler = this.next;
        if (chainedHandler != null) {
            return chainedHandler.handle(context, str);
        }
        return false;
    }
}
