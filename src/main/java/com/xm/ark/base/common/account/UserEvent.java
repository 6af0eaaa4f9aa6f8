/*
 * Event for user-info changes, carrying an integer code and optional untyped data through
 * BaseEvent's constructors.
 */
package com.xm.ark.base.common.account;

import com.xm.ark.base.common.BaseEvent;

/**
 * 用户信息事件
 */
public class UserEvent extends BaseEvent<Object> {

    public UserEvent() {
    }

    public UserEvent(int what) {
        super(what);
    }

    public UserEvent(int what, Object data) {
        super(what, data);
    }
}
