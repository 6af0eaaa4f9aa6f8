/*
 * Adds nothing to CommodityListErrorCallback; it only passes the CompletionHandler to its
 * constructor.
 */
package unnamed;

import wendu.dsbridge.CompletionHandler;

/** A failed order of the page's pay call (WebJsBridge.wechartPay): the page gets the code and message, as for a failed commodity-list query. */
public final class OrderErrorCallback extends CommodityListErrorCallback {

    public OrderErrorCallback(CompletionHandler handler) {
        super(handler);
    }
}
