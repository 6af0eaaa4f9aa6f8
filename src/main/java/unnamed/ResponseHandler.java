/*
 * Passes each successful Volley reply to the worker's Handler. The parsed JSON becomes a message
 * with what 102, so it is handled on that handler's thread.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.Objects;

import org.json.JSONObject;

public class ResponseHandler implements Response.Listener<JSONObject> {

    public final RequestTask owner;

    public ResponseHandler(RequestTask owner) {
        this.owner = owner;
    }

    @Override public void onResponse(JSONObject response) {

        WorkerUtils workerUtils = owner.owner.workerUtils;
        // Throws if the worker is missing, before any message is built.
        Objects.requireNonNull(workerUtils);

        JSONObject jsonObject = NetSeverUtils.parseParamJsonObject(response);
        Message message = workerUtils.handler.obtainMessage(102, jsonObject);
        workerUtils.handler.sendMessage(message);

    }

}
