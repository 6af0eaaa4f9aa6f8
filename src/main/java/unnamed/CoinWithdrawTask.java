package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

/**
 * Runnable that requests the points withdraw page for pageUrl. Responses go to
 * CoinInfoResponseListener and failures go to CoinErrorListener. Both are given the caller's
 * error listener.
 */
public final class CoinWithdrawTask implements Runnable {
    public final CoinProvider provider;
    public final String pageUrl;
    public final CallBackErrorListener errorListener;
    public final CallBackListener successListener;
    public CoinWithdrawTask(CoinProvider provider, String url, CallBackErrorListener errorListener, CallBackListener successListener) {
        this.provider = provider;
        this.pageUrl = url;
        this.errorListener = errorListener;
        this.successListener = successListener;
    }
    @Override
    public final void run() {
        provider.withdrawNetController.pointsWithdrawPage(pageUrl,
                new CoinInfoResponseListener(provider,errorListener, successListener),
                new CoinErrorListener(provider, errorListener));
    }
}
