/*
 * Handles the JSON answer for the high-eCPM pool config. It re-reads the body with fastjson as a
 * HighEcpmPositionConfigBean, lets AdConfigManager.applyPositionDefaults fill in defaults on each
 * of its four pool lists, and then reports success. A parse exception goes to onFail instead, and
 * in that case onSuccess is never called. When the listener is null, both outcomes are silent.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

/**
 * Takes the high-eCPM pool config answer: parses it, fills each pool's position defaults and
 * hands it to the listener.
 */
public final class HighEcpmResponseHandler implements Response.Listener<JSONObject> {
    public final AdConfigManager manager;
    public final ICommonRequestListener<HighEcpmPositionConfigBean> listener;

    public HighEcpmResponseHandler(AdConfigManager manager, ICommonRequestListener<HighEcpmPositionConfigBean> listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        HighEcpmPositionConfigBean bean;
        try {
            // The org.json object is turned back into text so fastjson can map it onto the bean.
            // Any exception thrown here stops the handling at the return below.
            bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            if (listener != null) {
                listener.onFail(e.getMessage());
            }
            return;
        }
        // A null bean skips the defaults, and onSuccess then receives null.
        if (bean != null) {
            // The same call is made on the base, error-base, success and error pool lists, in that
            // order, before the listener sees the bean.
            manager.applyPositionDefaults(bean.basePoolConfigs);
            manager.applyPositionDefaults(bean.errorBasePoolConfigs);
            manager.applyPositionDefaults(bean.successPoolConfigs);
            manager.applyPositionDefaults(bean.errorPoolConfigs);
        }
        if (listener != null) {
            listener.onSuccess(bean);
        }
    }
}
