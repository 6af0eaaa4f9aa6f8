/*
 * Wraps the button list with a flag that chooses between separate buttons and a single "more"
 * entry. hasRedpoint combines every button's red point into one answer for that entry.
 */
package com.xm.ark.adcore.web.actionbarbutton.data;

import java.util.List;

/** The page's action-bar buttons: shown one by one, or behind a single "more" entry. */
public class ActionBarButtonList {
    private boolean moreType;
    private List<ActionBarButtonBean> buttons;

    public boolean isMoreType() {
        return moreType;
    }

    public void setMoreType(boolean moreType) {
        this.moreType = moreType;
    }

    public List<ActionBarButtonBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ActionBarButtonBean> buttons) {
        this.buttons = buttons;
    }

    /** The "more" entry shows a red point when any of its buttons has one. */
    public boolean hasRedpoint() {
        // A null or empty list gives false; the loop stops at the first button that has a red
        // point.
        if (buttons != null) {
            for (ActionBarButtonBean bean : buttons) {
                if (bean.hasRedPoint()) {
                    return true;
                }
            }
        }
        return false;
    }
}
