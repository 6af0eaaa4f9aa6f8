/*
 * Runnable that requests the coin config for one key through the provider's network controller. It
 * passes the caller's listeners wrapped in the provider's own success and error adapters.
 */
package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.CoinProvider$3;
import com.xm.ark.support.functions.coin.CoinProvider$4;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

public final class CoinConfigTask implements Runnable {
    public final CoinProvider provider;
    public final String configKey;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    @Override
    public final void run() {
        CoinProvider provider = this.provider;
        String str = this.configKey;
        CallBackErrorListener callBackErrorListener = this.errorListener;
        CallBackListener callBackListener = this.listener;
        // Only the success adapter receives the result listener, while the error listener goes to
        // both adapters.
        provider.coinNetController.getCoinConfig(str, new CoinProvider$3(provider, callBackErrorListener, callBackListener),
                new CoinProvider$4(provider, callBackErrorListener));
    }

    public CoinConfigTask(CoinProvider provider, String configKey, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.configKey = configKey;
        this.errorListener = errorListener;
        this.listener = listener;
    }
}
