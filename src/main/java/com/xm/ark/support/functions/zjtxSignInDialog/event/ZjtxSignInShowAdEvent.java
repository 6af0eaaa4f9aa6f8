/*
 * Carries a parsed SignInShowAdBean over the event bus under an int what tag; the single-argument
 * form sends no data.
 */
package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.beans.sign.SignInShowAdBean;

public class ZjtxSignInShowAdEvent extends BaseEvent<SignInShowAdBean> {
    public ZjtxSignInShowAdEvent(int what) {
        super(what);
    }

    public ZjtxSignInShowAdEvent(int what, SignInShowAdBean data) {
        super(what, data);
    }
}
