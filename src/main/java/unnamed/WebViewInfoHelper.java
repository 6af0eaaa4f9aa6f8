/*
 * Pairs the message code with a handler on the main looper, so the answers WebViewInfoCallback
 * sends are handled on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Asks a web page for its view info (its TEAWebviewInfo()); the answers arrive on {@link #handler}. */
public class WebViewInfoHelper {
    public static final int MSG_WEBVIEW_INFO = 1;

    public Handler handler = new Handler(Looper.getMainLooper());
}
