/*
 * Wheel and win-dialog event with an integer code and an untyped payload, built through
 * BaseEvent's constructors.
 */
package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * 转盘/中奖弹窗事件
 */
public class WheelEvent extends BaseEvent<Object> {

    public WheelEvent() {
    }

    public WheelEvent(int what) {
        super(what);
    }

    public WheelEvent(int what, Object data) {
        super(what, data);
    }
}
