/*
 * A copy row that returns the fixed value and title passed to its constructor, with no lookups, so
 * both strings stay the same for the life of the object.
 */
package com.xm.ark.debug;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;

public class StaticValueCopy implements DebugModelItemCopyFac$DebugModelItemCopy.ISettingCopy {

    private final String defaultText;

    private final String titleText;

    public StaticValueCopy(String value, String title) {
        defaultText = value;
        this.titleText = title;
    }

    @Override
    public String defaultValue() {
        return defaultText;
    }

    @Override
    public String showTitle() {
        return titleText;
    }
}
