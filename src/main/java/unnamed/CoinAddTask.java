/*
 * Runnable that forwards a stored coin-add request to the provider's network controller and wraps
 * the caller's listeners in response and error adapters that also hold the provider. All twelve
 * values are final and set in the constructor, so the task can be posted to another thread and run
 * later with exactly the request it was built with.
 */
package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

public final class CoinAddTask implements Runnable {
    public final CoinProvider provider;
    public final String taskId;
    public final int coinCount;
    /**
     * coinValue is a boxed Double and may hold null, unlike amount, which is a primitive double.
     */
    public final Double coinValue;
    public final String coinType;
    public final double amount;
    public final String extraOne;
    public final String extraTwo;
    public final String extraThree;
    public final String extraFour;
    public final CallBackErrorListener errorListener;
    public final CallBackListener successListener;

    @Override
    public final void run() {
        // The success adapter gets both caller listeners, while the error adapter gets only the
        // error listener. The provider is passed to each.
        provider.coinNetController.addCoin(
                this.taskId,
                this.coinCount,
                this.coinValue,
                this.coinType,
                this.amount,
                this.extraOne,
                this.extraTwo,
                this.extraThree,
                this.extraFour,
                new CoinInfoResponseListener2(this.provider, this.errorListener, this.successListener),
                new CoinErrorResponseListener(this.provider, this.errorListener)
        );
    }

    /**
     * Arguments are stored as given, with no validation.
     */
    public CoinAddTask(final CoinProvider provider,
                final String taskId, final int coinCount, final Double coinValue,
                final String coinType, final double amount,
                final String extraOne, final String extraTwo,
                final String extraThree, final String extraFour,
                final CallBackErrorListener errorListener,
                final CallBackListener successListener) {
        this.provider = provider;
        this.taskId = taskId;
        this.coinCount = coinCount;
        this.coinValue = coinValue;
        this.coinType = coinType;
        this.amount = amount;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.extraFour = extraFour;
        this.errorListener = errorListener;
        this.successListener = successListener;
    }
}
