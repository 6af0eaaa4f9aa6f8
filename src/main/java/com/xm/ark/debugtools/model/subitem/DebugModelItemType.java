/*
 * The row kinds; DebugModelItemChange reports CHANGE.
 */
package com.xm.ark.debugtools.model.subitem;

public enum DebugModelItemType {
    COPY, EDIT, SWITCH, CHANGE, BUTTON
}
