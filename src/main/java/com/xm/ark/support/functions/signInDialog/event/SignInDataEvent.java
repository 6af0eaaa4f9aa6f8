/*
 * Carries a SignInDoubleBean over the event bus, tagged by an int what; the one-argument
 * constructor sends only the tag.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.beans.sign.SignInDoubleBean;

public class SignInDataEvent extends BaseEvent<SignInDoubleBean> {
    public SignInDataEvent(int what) {
        super(what);
    }

    public SignInDataEvent(int what, SignInDoubleBean data) {
        super(what, data);
    }
}
