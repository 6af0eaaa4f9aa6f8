/*
 * Turns a WeChat pay result into the JSON string the page's bridge call waits for: onResult puts
 * the code and the message under two keys from StringDecryptor and completes the dsbridge handler
 * once.
 */
package unnamed;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.services.IWeChatService;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Hands the WeChat payment result back to the web page.
 */
public final class WeChatPayCallback implements IWeChatService.PayCallback {
    public final SceneSdkBaseWebInterface sceneSdkBaseWebInterface;
    public final CompletionHandler callback;

    public WeChatPayCallback(SceneSdkBaseWebInterface context, CompletionHandler handler) {
        sceneSdkBaseWebInterface = context;
        callback = handler;
    }

    @Override
    public void onResult(int code, String msg) {
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put(StringDecryptor.decrypt(""), code);
            resultObj.put(StringDecryptor.decrypt(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached also when a put throws JSONException, so the page still gets an answer, lacking
        // the entries that failed.
        callback.complete(resultObj.toString());
    }
}
