/*
 * Captures a request's controller, path, result class and JSON body. Nothing is sent until
 * subscribe is called.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/** A controller's request not yet sent: subscribing sends it and hands over the parsed data or the error. */
public class ResultObservable<T> {
    public final BaseNetController controller;
    public final String path;
    public final Class<T> type;
    public final JSONObject params;

    public ResultObservable(BaseNetController controller, String path, Class<T> type, JSONObject params) {
        this.controller = controller;
        this.path = path;
        this.type = type;
        this.params = params;
    }

    /**
     * Every call sends a new request. On success the response is turned into text and parsed by
     * fastjson into type; on failure the error goes to onError.
     */
    public void subscribe(Consumer2<T> onSuccess, Consumer2<Throwable> onError) {
        controller.requestBuilder().Url(controller.getUrl(path)).Json(params)
                .Success(response -> onSuccess.accept(JSON.parseObject(String.valueOf(response), type)))
                .Fail(onError::accept)
                .build().request();
    }
}
