/*
 * Volley success listener bound to one manager and one config request.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * Hands the position config read from the server to AdConfigManager.deliverConfig; the config goes on
 * through PositionConfigCallback, which stores it for when the server can't be reached.
 */
public final class AdConfigResponseHandler implements Response.Listener<PositionConfigBean> {
    public final AdConfigManager manager;
    public final ConfigRequest request;

    public AdConfigResponseHandler(AdConfigManager manager, ConfigRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onResponse(PositionConfigBean response) {
        // Each response gets a new PositionConfigCallback built on the same manager and request,
        // so the stored config belongs to the request that asked for it.
        manager.deliverConfig(request, new PositionConfigCallback(manager, request), response);
    }
}
