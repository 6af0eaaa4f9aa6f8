/*
 * Debug settings item for the channel code: the dialog starts from the current value returned by
 * AdSdkManager, and accepted input is saved into DebugPrefs under a decoded key.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.DebugPrefs;
import unnamed.StringDecoder;
import unnamed.AdSdkManager;

public class InformationEdit$3 implements DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit {

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }

    @Override
    public String defaultValue() {
        return AdSdkManager.getChannelCode();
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
            // The input must parse as an int. Non-numeric, null or empty text throws
            // NumberFormatException, and the catch returns false, so nothing is stored.
            Integer.parseInt(inputText);
            if (TextUtils.isEmpty(inputText)) {
                return false;
            } else {
                // 如果是默认值，写为空串
                inputText = StringDecoder.decode("").equals(inputText) ? "" : inputText;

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
