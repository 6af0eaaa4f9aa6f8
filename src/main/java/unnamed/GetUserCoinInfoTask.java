/*
 * Captures a provider, user id and two callbacks, and when run asks the provider's
 * coinNetController for that user's coin info. The success and error callbacks are each wrapped,
 * together with the provider, in CoinResponseListener3 and CoinErrorListener. The request starts
 * on whichever thread calls run.
 */
package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

/**
 * 获取用户金币信息任务 Runnable
 */
public final class GetUserCoinInfoTask implements Runnable {

    public final String userId;
    public final CallBackErrorListener errorListener;
    public final CallBackListener successListener;
    public final CoinProvider provider;

    public GetUserCoinInfoTask(CoinProvider provider1, String userId, CallBackErrorListener errorListener, CallBackListener successListener) {
        this.provider = provider1;
        this.userId = userId;
        this.errorListener = errorListener;
        this.successListener = successListener;
    }

    @Override
    public final void run() {
        CoinProvider coinProvider2 = this.provider;
        this.provider.coinNetController.getUserCoinInfo(this.userId, new CoinResponseListener3(coinProvider2, this.errorListener, this.successListener), new CoinErrorListener(coinProvider2, this.errorListener));
    }
}
