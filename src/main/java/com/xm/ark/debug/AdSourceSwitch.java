/*
 * A debug switch keyed by one ad source name, stored as a boolean under that name in the MMKV
 * store chosen by ConstantHolder.instance.mmkvId. defaultValue reads the flag and onChangeValue
 * writes it, so both must use the same store id and key.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac$DebugModelItemSwitch;

import unnamed.ConstantHolder;

public class AdSourceSwitch implements DebugModelItemSwitchFac$DebugModelItemSwitch.ISettingSwitch {

    private final String adSourceName;

    /**
     * The ConstantHolder argument is not used; both accessors read the static
     * ConstantHolder.instance instead.
     */
    public AdSourceSwitch(ConstantHolder constantHolder, String adSourceName) {
        this.adSourceName = adSourceName;
    }

    @Override
    public boolean defaultValue() {
        // A source that was never toggled reads as true, so it starts switched on.
        return MMKVUtils.mmkvWithID(ConstantHolder.instance.mmkvId)
                .getBoolean(adSourceName, true);
    }

    @Override
    public void onChangeValue(Context context, boolean b) {
        MMKVUtils.mmkvWithID(ConstantHolder.instance.mmkvId).putBoolean(adSourceName, b);
    }

    @Override
    public String showTitle() {
        return adSourceName;
    }

    @Override
    public boolean canClick() {
        return true;
    }
}
