/*
 * Runnable that asks the provider's coinNetController to generate coins for the stored key and
 * count. Building the task does no network work; the request starts only when run is called, on
 * whichever thread executes it.
 */
package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

public final class CoinGenerateTask implements Runnable {
    public final CoinProvider provider;
    public final String coinKey;
    public final int coinCount;
    public final CallBackErrorListener errorListener;
    public final CallBackListener callback;

    public CoinGenerateTask(CoinProvider coinProvider, String str, int i, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        this.provider = coinProvider;
        this.coinKey = str;
        this.coinCount = i;
        this.errorListener = callBackErrorListener;
        this.callback = callBackListener;
    }

    @Override
    public final void run() {
        CoinProvider coinProvider = this.provider;
        String str = this.coinKey;
        int i = this.coinCount;
        CallBackErrorListener callBackErrorListener = this.errorListener;
        CallBackListener callBackListener = this.callback;
        // Success goes to a CoinResponseListener holding both callbacks; failure goes to a
        // CoinErrorListener holding only the error callback.
        coinProvider.coinNetController.generateCoin(str, i, new CoinResponseListener(coinProvider, callBackErrorListener, callBackListener), new CoinErrorListener(coinProvider, callBackErrorListener));
    }
}
