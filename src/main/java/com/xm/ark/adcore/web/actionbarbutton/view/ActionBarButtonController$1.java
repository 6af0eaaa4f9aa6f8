/*
 * Forwards a tap on an action-bar button to ActionBarButtonManager, passing the index stored as
 * the view's tag.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.view.View;

import unnamed.ActionBarButtonManager;

/** A tap on an action-bar button: the page learns its index (the view's tag). */
public class ActionBarButtonController$1 implements View.OnClickListener {
    public final ActionBarButtonManager manager;

    public ActionBarButtonController$1(ActionBarButtonManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold an Integer index; a missing tag fails when it is unboxed.
        manager.onButtonClick((Integer) v.getTag());
    }
}
