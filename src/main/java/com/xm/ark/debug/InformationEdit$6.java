/*
 * Debug settings item for the app version code. The default reads getAppVersionCode from the
 * IModuleSceneAdService obtained through ModuleService. Numeric input is saved into DebugPrefs
 * under a decoded key, followed by a toast.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.DebugPrefs;
import unnamed.StringDecoder;

/**
 * 设置应用的版本号
 */
public class InformationEdit$6 implements DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit {

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        IModuleSceneAdService moduleAdService = ModuleService.getService(IModuleSceneAdService.class);
        // Concatenating with an empty literal turns the returned version code into its String
        // form.
        return moduleAdService.getAppVersionCode() + "";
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
            // Parsing only validates the input. The parsed int is discarded and the original text
            // is stored, so "0042" is accepted and saved as "0042" with its leading zeros, while "
            // 42" with a space is rejected.
            Integer.parseInt(inputText);
            if (TextUtils.isEmpty(inputText)) {
                return false;
            } else {

                DebugPrefs.getInstance().put(StringDecoder.decode(""), inputText);
                ToastUtils.showShort(StringDecoder.decode(""));
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

    }
}
