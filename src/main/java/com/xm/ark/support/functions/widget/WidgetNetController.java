/*
 * A BaseNetController whose only override supplies the function name; WidgetApi.prepare creates
 * one per config request and asks it for the URL.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;

import unnamed.StringDecoder;

public class WidgetNetController extends BaseNetController {

    public final String className = getClass().getSimpleName();

    public WidgetNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
