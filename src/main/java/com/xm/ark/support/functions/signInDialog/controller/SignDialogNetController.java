/*
 * Network controller for the sign-in dialog requests: passes the context up to the base controller
 * and returns a decoded function name from getFunName.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

public class SignDialogNetController extends BaseNetController {
    public static final String funName = StringDecoder.decode("");

    public SignDialogNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
