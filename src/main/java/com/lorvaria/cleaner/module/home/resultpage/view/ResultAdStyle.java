package com.lorvaria.cleaner.module.home.resultpage.view;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.AdRenderer;

/** The native ad style of the result page (ResultAdRenderFactory): the function pages' style. */
public class ResultAdStyle extends AdRenderer {

    public ResultAdStyle(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
