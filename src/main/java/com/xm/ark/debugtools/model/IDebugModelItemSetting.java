/*
 * The base of every debug item setting: it gives the title of its row.
 */
package com.xm.ark.debugtools.model;

import java.io.Serializable;

public interface IDebugModelItemSetting extends Serializable {
    /**
     * 条目标题
     */
    String showTitle();
}
