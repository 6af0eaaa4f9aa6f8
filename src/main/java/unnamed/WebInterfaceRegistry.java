/*
 * One process-wide instance whose two public fields one side sets and the next page reads; nothing
 * here clears them, so a value stays until it is overwritten.
 */
package unnamed;

import android.util.Pair;

import com.xm.ark.base.common.BaseWebInterface;

/** Hands the next SDK web page a JS interface to add and the ad click that opened it. */
public class WebInterfaceRegistry {
    private static final WebInterfaceRegistry INSTANCE = new WebInterfaceRegistry();

    public HdAdClickWebCallback callback;
    public Pair<String, Class<? extends BaseWebInterface>> javascriptInterface;

    public static WebInterfaceRegistry getInstance() {
        return INSTANCE;
    }
}
