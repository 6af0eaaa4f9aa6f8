/*
 * Opens the manager's popup below a fixed anchor view when the "more" entry is tapped.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.view.View;

import unnamed.ActionBarButtonManager;

/** A tap on the "more" entry opens the list of buttons below it. */
public class ActionBarButtonController$2 implements View.OnClickListener {
    public final ActionBarButtonManager manager;
    public final View anchor;

    public ActionBarButtonController$2(ActionBarButtonManager manager, View anchor) {
        this.manager = manager;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {
        // If no popup exists yet, the tap does nothing. Offsets of 0,0 place the popup flush under
        // the anchor's bottom-left corner.
        if (manager.popup != null) {
            manager.popup.showAsDropDown(anchor, 0, 0);
        }
    }
}
