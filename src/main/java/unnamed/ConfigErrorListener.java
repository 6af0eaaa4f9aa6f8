package unnamed;

import android.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

public final class ConfigErrorListener implements Response.ErrorListener {
	public final AdConfigManager cacheStrategy;
	public final ConfigRequest   request;

	public ConfigErrorListener(AdConfigManager cacheStrategy, ConfigRequest request) {
		this.cacheStrategy = cacheStrategy;
		this.request = request;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		AdConfigManager cacheStrategy = this.cacheStrategy;
		ConfigRequest request = this.request;
		boolean isDynamicWeightRequest = request.type == 1 && request.weights != null && request.weights.size() != 0;
		PositionConfigBean cachedResponse = null;
		if (!isDynamicWeightRequest) {
			cachedResponse = AdCacheStore.loadPositionConfig(request.positionId);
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
			cacheStrategy.dispatchPositionConfig(request, request.callback, cachedResponse);
		} else {
			Pair<Integer, String> pair = cacheStrategy.toErrorPair(error);
			AdCallback callback = request.callback;
			if (callback != null) callback.onFail(pair.first, pair.second);
		}
	}
}
