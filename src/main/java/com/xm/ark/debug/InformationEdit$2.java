/*
 * Debug settings item that overrides the device id, with a fallback for empty input: the sentinel
 * string selects the real Android id, null or empty text becomes a decoded prefix followed by the
 * current epoch milliseconds, and any other text is stored as typed before a confirming toast.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.DeviceIdHolder;
import unnamed.StringDecoder;

public class InformationEdit$2 extends DebugModelItemEditFac$DebugModelItemEdit.JumpTestISettingEdit {

    public InformationEdit$2(String showTitle, String defaultValue, String rightButtonName, String editDialogTitleShow) {
        super(showTitle, defaultValue, rightButtonName, editDialogTitleShow);
    }

    @Override
    public boolean onChangeValue(Context context, String inputText) {

        // The sentinel check runs first, so input that matches it never reaches the empty-text
        // branch.
        if (StringDecoder.decode("").equals(inputText)) {
            // 真实设备id
            inputText = Machine.getDeviceAndroidId(context);
        } else if (TextUtils.isEmpty(inputText)) {
            // 随机id内容
            inputText = StringDecoder.decode("") + System.currentTimeMillis();
        }

        DeviceIdHolder.setDeviceId(inputText);

        ToastUtils.showShort(StringDecoder.decode(""));
        return true;
    }

}
