/*
 * Network controller for the sign-in welfare requests: forwards the context to the base controller
 * and returns its decoded function name from getFunName.
 */
package com.xm.ark.support.functions.sign_fuli.controller;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

public class SignNetController extends BaseNetController {


    public SignNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
