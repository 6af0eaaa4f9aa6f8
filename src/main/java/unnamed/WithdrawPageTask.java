/*
 * Runnable that requests a withdrawal page for a page id through the coin provider's network
 * controller. Running it wraps the caller's callbacks. The success wrapper gets both callbacks and
 * the provider, while the failure wrapper gets only the error callback and the provider.
 */
package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;
import com.xm.ark.support.functions.withdraw.controller.WithdrawNetController;

public final class WithdrawPageTask implements Runnable {
    
    public final CoinProvider provider;
    public final String pageId;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public WithdrawPageTask(CoinProvider provider, String pageId, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.pageId = pageId;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override public final void run() {
        CoinProvider provider1 = provider;
        String pageId1 = pageId;
        CallBackErrorListener errorListener1 = errorListener;
        CallBackListener listener1 = listener;
        WithdrawNetController controller = provider1.withdrawNetController;
        CoinResponseListener4 responseListener = new CoinResponseListener4(provider1, errorListener1, listener1); // 请求成功回调
        CoinErrorListener2 errorListener11 = new CoinErrorListener2(provider1, errorListener1); // 请求失败回调
        // Nothing is requested until run is called. The task keeps the arguments it was built
        // with, so running it again repeats the same request.
        controller.pointsAllWithdrawPage(pageId1, responseListener, errorListener11);
    }
}
