/*
 * Runs a payment request from the web bridge. It decrypts one field of params with AESUtils and
 * passes the plain text to the WeChat service's pay, together with a WeChatPayCallback that
 * answers through the same completion handler. If decryption throws, it instead completes the
 * handler at once with a small JSON object holding 0 and a fixed decoded message, and pay is never
 * reached.
 */
package unnamed;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Decrypts the pay parameters from the web bridge and starts a WeChat payment.
 */
public final class PayTask implements Runnable {
    public final SceneSdkBaseWebInterface sceneSdkBaseWebInterface;
    public final JSONObject params;
    public final CompletionHandler callback;

    public PayTask(SceneSdkBaseWebInterface context, JSONObject param,
                   CompletionHandler handler) {
        sceneSdkBaseWebInterface = context;
        params = param;
        callback = handler;
    }


    @Override
    public void run() {
        String payParam;
        try {
            // optString yields an empty string rather than null for an absent field, so a missing
            // field still goes to AESUtils.decrypt.
            payParam = AESUtils.decrypt(params.optString(StringDecryptor.decrypt("")));
            StringDecryptor.decrypt("");
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject resultObj = new JSONObject();
            try {
                resultObj.put(StringDecryptor.decrypt(""), 0);
                resultObj.put(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            } catch (JSONException e1) {
                e.printStackTrace();
            }
            // On the failure path the handler is completed before returning, so the page still
            // gets an answer while pay is skipped.
            callback.complete(resultObj.toString());
            return;
        }

        ModuleService.getService(IWeChatService.class).pay(sceneSdkBaseWebInterface.mContext, payParam,
                new WeChatPayCallback(sceneSdkBaseWebInterface, callback));
    }
}
