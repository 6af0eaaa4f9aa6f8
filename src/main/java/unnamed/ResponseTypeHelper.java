/*
 * Resolves response types for the Volley client through the inherited resolver, and turns a
 * VolleyError into the callback's failure.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.xmiles.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;

/** The type resolver of the Volley client: the ResponseBean type of an array or object answer, and failures to the callback. */
public class ResponseTypeHelper extends ResponseTypeResolver {

    public <T> ParameterizedType resolveArrayType(IResponse<T> response) {
        return resolveResponseType(response);
    }

    public <T> ParameterizedType resolveObjectType(IResponse<T> response) {
        return resolveBeanType(response);
    }

    public void deliverError(IResponse callback, VolleyError error) {
        if (callback != null) {
            // With no network response, such as a timeout, the code is "-1". Otherwise it is the
            // HTTP status as text, e.g. "404". The message passed on may be null.
            String code = error.networkResponse == null ? "-1" : String.valueOf(error.networkResponse.statusCode);
            callback.onFailure(code, error.getMessage());
        }
    }
}
