/*
 * A row of type CHANGE. Its ISettingChange gives the pick dialog's title, the list of ExpandItem
 * choices and the text shown for the current choice. It is handed a chosen ExpandItem, together
 * with a Context, through onChangeValue.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.util.List;

public class DebugModelItemChangeFac$DebugModelItemChange
        extends DebugModelItem<DebugModelItemChangeFac$DebugModelItemChange.ISettingChange> {

    @Override
    public DebugModelItemType getItemType() {
        return DebugModelItemType.CHANGE;
    }

    public interface ISettingChange extends IDebugModelItemSetting {
        /**
         * 选择弹窗的标题
         */
        String changePageTitle();

        /**
         * 可选项
         */
        List<ExpandItem> defaultValue();

        /**
         * 当前选中项的展示
         */
        String defaultChange();

        void onChangeValue(Context context, ExpandItem item);
    }
}
