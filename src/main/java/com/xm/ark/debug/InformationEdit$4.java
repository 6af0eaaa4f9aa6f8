/*
 * Debug settings item for looking up a config value. The default shows the value for the current
 * product id, and submitting a key shows the value AdSdkManager returns for it in a toast, without
 * storing anything.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.AdSdkManager;
import unnamed.StringDecoder;

public class InformationEdit$4 implements DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit {

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        return AdSdkManager.getConfigValue(AdSdkManager.getProductId());
    }

    @Override
    public String rightButtonShow() {
        return StringDecoder.decode("");
    }

    @Override
    public String editDialogTitleShow() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean onChangeValue(Context context, String inputText) {

        try {
            // The typed text is passed unchecked as the lookup key. A NumberFormatException from
            // the lookup is caught, shows a toast and returns false.
            String configValue = AdSdkManager.getConfigValue(inputText);
            ToastUtils.showShort(StringDecoder.decode("") + configValue);

            StringDecoder.decode("");
            StringDecoder.decode("");

            return true;
        } catch (NumberFormatException e) {
            ToastUtils.showShort(StringDecoder.decode(""));
            return false;
        }
    }
}
