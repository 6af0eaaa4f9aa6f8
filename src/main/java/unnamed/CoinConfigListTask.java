/*
 * A Runnable that asks the provider's coin network controller for the coin config list when it
 * runs, not when it is built. The success wrapper gets the provider and both listeners, while the
 * error wrapper gets only the provider and the error listener, never the success listener.
 */
package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.CoinProvider$1;
import com.xm.ark.support.functions.coin.CoinProvider$2;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

public final class CoinConfigListTask implements Runnable {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinConfigListTask(CoinProvider provider, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public void run() {
        provider.coinNetController.getCoinConfigList(new CoinProvider$1(provider, errorListener, listener),
                new CoinProvider$2(provider, errorListener));
    }
}
