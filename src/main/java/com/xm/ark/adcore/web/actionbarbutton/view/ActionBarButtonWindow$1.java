/*
 * Handles a tap inside the "more" popup: it closes the popup, then passes the entry's index to the
 * popup's controller.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.view.View;

import unnamed.ActionBarSettingPopup;

/** A tap on an entry of the "more" list: the list closes and the page learns the entry's index. */
public class ActionBarButtonWindow$1 implements View.OnClickListener {
    public final ActionBarSettingPopup popup;

    public ActionBarButtonWindow$1(ActionBarSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs first, so the popup closes even when no controller is set; the index again
        // comes from an Integer tag.
        popup.dismiss();
        if (popup.controller != null) {
            popup.controller.onButtonClick((Integer) v.getTag());
        }
    }
}
