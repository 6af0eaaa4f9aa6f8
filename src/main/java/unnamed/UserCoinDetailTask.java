/*
 * Defers a request for one user's coin details until run is called, then passes the user id to the
 * provider's network controller.
 */
package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

public final class UserCoinDetailTask implements Runnable {
    public final CoinProvider provider;
    public final String userId;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public UserCoinDetailTask(CoinProvider provider, String userId, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.userId = userId;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        CoinProvider provider = this.provider;
        // The success wrapper receives both listeners and the error wrapper only the error
        // listener, each together with the provider; how results reach the callers is decided in
        // those wrappers.
        provider.coinNetController.getUserCoinDetailInfo(
                this.userId,
                new CoinResponseListener5(provider, this.errorListener, this.listener),
                new CoinTaskErrorListener(provider, this.errorListener));
    }
}
