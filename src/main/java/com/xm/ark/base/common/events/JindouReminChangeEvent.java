/*
 * Event for changes in the Jindou remaining count. Its payload is typed as Integer, so receivers
 * read the count without a cast.
 */
package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * 金豆剩余次数变化事件
 */
public class JindouReminChangeEvent extends BaseEvent<Integer> {

    public JindouReminChangeEvent() {
    }

    public JindouReminChangeEvent(int what) {
        super(what);
    }

    public JindouReminChangeEvent(int what, Integer data) {
        super(what, data);
    }
}
