/*
 * Event whose data is an untyped Object, so the raw double-reward response is carried as it is.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.common.BaseEvent;


public class ZjtxSignInDataEvent extends BaseEvent<Object> {
    public ZjtxSignInDataEvent(int what) {
        super(what);
    }

    public ZjtxSignInDataEvent(int what, Object data) {
        super(what, data);
    }
}
