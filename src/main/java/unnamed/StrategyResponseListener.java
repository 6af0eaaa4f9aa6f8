/*
 * Volley success listener for the auto-strategy request. It records status 1 on the controller,
 * passes the parsed strategy to the caller's listener, and then marks the controller ready.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.base.net.ICommonRequestListener;

public final class StrategyResponseListener implements Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> {
    public final AutoStrategyNetController owner;

    public final ICommonRequestListener listener;

    @Override
    public final void onResponse(final AdAutoStrategyProto.AdAutoStrategyResponse response) {
        owner.status = 1;
        // The caller's onSuccess runs before setReady(true), so it still sees the controller as
        // not ready.
        listener.onSuccess(AdStrategyConfig.parseFromProtoBuf(response));
        owner.setReady(true);
    }

    public StrategyResponseListener(AutoStrategyNetController owner, ICommonRequestListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
