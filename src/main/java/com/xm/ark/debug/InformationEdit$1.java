/*
 * Debug settings item that overrides the device id: when the typed text equals a decoded sentinel
 * string, the real Android id is stored instead, any other text is stored as typed, and a toast
 * confirms the change.
 */
package com.xm.ark.debug;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.DeviceIdHolder;
import unnamed.StringDecoder;

public class InformationEdit$1 extends DebugModelItemEditFac$DebugModelItemEdit.JumpTestISettingEdit {

    public InformationEdit$1(String showTitle, String defaultValue, String rightButtonName, String editDialogTitleShow) {
        super(showTitle, defaultValue, rightButtonName, editDialogTitleShow);
    }

    @Override
    public boolean onChangeValue(Context context, String inputText) {

        DeviceIdHolder.setDeviceId(StringDecoder.decode("").equals(inputText) ? Machine.getDeviceAndroidId(context) : inputText);

        ToastUtils.showShort(StringDecoder.decode(""));
        // Returning true reports the input as accepted.
        return true;
    }

}
