/*
 * Defers handing a JSON result to a dsbridge CompletionHandler: run() turns the held JSONObject
 * into a string and passes it to complete().
 */
package unnamed;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsCompletionRunnable2 implements Runnable {

    public final CompletionHandler handler;

    public final JSONObject result;

    public JsCompletionRunnable2(CompletionHandler handler, JSONObject result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final void run() {
        handler.complete(result.toString());
    }
}
