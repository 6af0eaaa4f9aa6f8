/*
 * Carries a SignInJddAwardBean over the event bus under an int what tag; the single-argument form
 * sends no data.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;

public class SignInJddDataEvent extends BaseEvent<SignInJddAwardBean> {
    public SignInJddDataEvent(int what) {
        super(what);
    }

    public SignInJddDataEvent(int what, SignInJddAwardBean data) {
        super(what, data);
    }
}
