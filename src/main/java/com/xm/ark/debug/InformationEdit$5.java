/*
 * Debug settings item for the user id held by the service from getInnerBuyService. The default is
 * that service's current user id, falling back to the device Android id when none is set. Any
 * non-empty input replaces the stored user id.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.AdSdkManager;
import unnamed.StringDecoder;

public class InformationEdit$5 implements DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit {

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        String userId = AdSdkManager.getInnerBuyService().getUserId();
        return TextUtils.isEmpty(userId) ?
                Machine.getDeviceAndroidId(AdSdkManager.getApplication2())
                : userId;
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
        // Null or empty input is refused with a toast and false, and the stored user id stays
        // unchanged. No toast is shown on success.
        if (!TextUtils.isEmpty(inputText)) {
            AdSdkManager.getInnerBuyService().setUserId(inputText);
            return true;
        } else {
            ToastUtils.showShort(StringDecoder.decode(""));
            return false;
        }
    }
}
