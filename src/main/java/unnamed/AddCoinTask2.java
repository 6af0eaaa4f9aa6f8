/*
 * Packages the arguments of one coin-add request so they can run later as a Runnable. When run, it
 * passes them to the provider's network controller along with two wrappers. A
 * CoinInfoResponseListener2 gets the provider and both caller listeners. A CoinErrorListener gets
 * the provider and only the error listener.
 */
package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

public final class AddCoinTask2 implements Runnable {
    public final /* synthetic */ CoinProvider provider;
    public final /* synthetic */ String coinType;
    public final /* synthetic */ int count;
    public final /* synthetic */ Double amount;
    public final /* synthetic */ CallBackErrorListener errorListener;
    public final /* synthetic */ CallBackListener listener;

    /**
     * Stores all six arguments unchanged and checks none of them, so a null provider only fails
     * later, when run() reads its coinNetController.
     */
    public AddCoinTask2(CoinProvider provider, String coinType, int count, Double d, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        this.provider = provider;
        this.coinType = coinType;
        this.count = count;
        this.amount = d;
        this.errorListener = callBackErrorListener;
        this.listener = callBackListener;
    }

    @Override
    public final void run() {
        CoinProvider provider = this.provider;
        String str = this.coinType;
        int i = this.count;
        Double d = this.amount;
        CallBackErrorListener callBackErrorListener = this.errorListener;
        CallBackListener callBackListener = this.listener;
        // Only the success wrapper receives callBackListener, so the caller's success listener is
        // reached only through CoinInfoResponseListener2.
        provider.coinNetController.addCoin(str, i, d, new CoinInfoResponseListener2(provider, callBackErrorListener, callBackListener), new CoinErrorListener(provider, callBackErrorListener));
    }
}
