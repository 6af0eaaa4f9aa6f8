/*
 * Volley listener that turns a JSON reply into a ResponseBean with fastjson and passes the bean's
 * data to an IResponse. It checks whether one field of the reply holds a JSONArray, and uses that
 * to choose an array type or an object type from ResponseTypeHelper. On a parse failure from
 * either JSON library, it delivers a ParseError through the helper instead.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.xmiles.tool.network.core.ResponseBean;
import com.xmiles.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseParser implements Response.Listener {
    public final ResponseTypeHelper parser;
    public final IResponse listener;

    public ResponseParser(ResponseTypeHelper parser, IResponse listener) {
        this.parser = parser;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        ResponseTypeHelper helper = parser;
        IResponse callback = listener;
        JSONObject json = (JSONObject) response;
        Objects.requireNonNull(helper);
        try {
            boolean isArray = false;
            Object value;
            // isArray stays false when the checked key is missing or its value is not a JSONArray,
            // so object typing is the default.
            if (json.has(StringDecoder.decode("")) && (value = json.get(StringDecoder.decode(""))) != null && (value instanceof JSONArray)) {
                isArray = true;
            }
            ParameterizedType type = isArray ? helper.resolveArrayType(callback) : helper.resolveObjectType(callback);
            ResponseBean responseBean = (ResponseBean) JSON.parseObject(json.toString(), type);
            // With a null callback the reply is still parsed, but nothing is delivered on success.
            if (callback != null) {
                callback.onSuccess(responseBean.data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            helper.deliverError(callback, new ParseError());
        } catch (org.json.JSONException e2) {
            e2.printStackTrace();
            helper.deliverError(callback, new ParseError());
        }
    }
}
