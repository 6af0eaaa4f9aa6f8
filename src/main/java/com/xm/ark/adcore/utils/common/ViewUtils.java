/*
 * Sets a view visible or gone and ignores null; GONE also gives up the view's layout space.
 */
package com.xm.ark.adcore.utils.common;

import android.view.View;

public class ViewUtils {
    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
