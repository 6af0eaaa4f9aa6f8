/*
 * Volley error handler for ad position config requests. When built with a listener, it only
 * reports the error message. Otherwise it tries to recover a failed position request with the
 * locally cached config, marking it as local and tagging it with the error code and message. It
 * then hands that config to AdConfigManager for delivery as a normal result, and only when no
 * cached config is found does the request callback get onError.
 */
package unnamed;

import android.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

public final class ConfigErrorListener implements Response.ErrorListener {
	public final AdConfigManager cacheStrategy;
	public final ConfigRequest   request;
	public final ICommonRequestListener listener;

	public ConfigErrorListener(AdConfigManager cacheStrategy, ConfigRequest request) {
		this.cacheStrategy = cacheStrategy;
		this.request = request;
		this.listener = null;
	}

	// the global config request: its failure goes to the request's listener
	public ConfigErrorListener(ICommonRequestListener listener) {
		this.cacheStrategy = null;
		this.request = null;
		this.listener = listener;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (listener != null) {
			listener.onFail(error.getMessage());
			return;
		}
		AdConfigManager cacheStrategy = this.cacheStrategy;
		ConfigRequest request = this.request;
		// A request of type 1 with a non-empty maxBidEcpmMap never falls back to the cache,
		// because cachedResponse stays null on that branch.
		boolean isDynamicWeightRequest = request.requestType == 1 && request.maxBidEcpmMap != null && request.maxBidEcpmMap.size() != 0;
		PositionConfigBean cachedResponse = null;
		if (!isDynamicWeightRequest) {
			cachedResponse = AdCacheStore.loadPositionConfig(request.adPosId);
			StringDecoder.decode("");
			StringDecoder.decode("");
		} else {
			StringDecoder.decode("");
			StringDecoder.decode("");
		}
		if (cachedResponse != null) {
			cachedResponse.setLocalCacheConfig(true);
			Pair<Integer, String> pair = cacheStrategy.toErrorPair(error);
			cachedResponse.setUseLocalStgReason(pair.first + StringDecoder.decode("") + pair.second);
			cacheStrategy.deliverConfig(request, request.callback, cachedResponse);
		} else {
			Pair<Integer, String> pair = cacheStrategy.toErrorPair(error);
			PositionConfigListener callback = request.callback;
			// If the request has no callback, the error is dropped.
			if (callback != null) callback.onError(pair.first, pair.second);
		}
	}
}
