/*
 * Adapts a Volley error callback to the coin provider: on a failed request it passes the error and
 * the stored callback listener to provider.notifyError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;

public final class CoinRewardErrorListener
        implements Response.ErrorListener {
    /**
     * Both references are fixed at construction and are used only when the error arrives.
     */
    public final CoinProvider provider;
    public final CallBackErrorListener listener;

    public CoinRewardErrorListener(CoinProvider provider,
                                   CallBackErrorListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        provider.notifyError(error, listener);
    }
}
