/*
 * Carries the arguments for a coin subtraction. When run, it sends them through the provider's
 * coin network controller with a success listener and an error listener built from the same
 * provider and callbacks.
 */
package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

public final class SubtractCoinTask implements Runnable {

    public final CoinProvider provider;

    public final String coinKey;

    public final int amount;

    public final Double rate;

    public final CallBackErrorListener errorListener;

    public final CallBackListener listener;

    public SubtractCoinTask(CoinProvider provider, String coinKey, int amount, Double rate, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.coinKey = coinKey;
        this.amount = amount;
        this.rate = rate;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The success wrapper is given both callbacks, while the error wrapper gets only the error
        // callback.
        provider.coinNetController.subtractCoin(coinKey, amount, rate,
                new CoinInfoResponseListener2(provider, errorListener, listener),
                new CoinRewardErrorListener(provider, errorListener));
    }
}
