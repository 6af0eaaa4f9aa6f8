/*
 * A debug edit item that starts SplashTestActivity with the entered text as an intent extra. The
 * launch uses the Context passed to onChangeValue; true means the start request was issued, and
 * false means it threw.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.AdShowDebugOwner;
import unnamed.StringDecoder;

public class SplashTestEdit extends DebugModelItemEditFac$DebugModelItemEdit.ISettingEditAdapter {

    /**
     * The AdShowDebugOwner argument is not kept.
     */
    public SplashTestEdit(AdShowDebugOwner debugActivity) {
    }

    @Override
    public String defaultValue() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean onChangeValue(Context context, String s) {
        try {
            // touches the activity's static field before starting it
            int initCode = SplashTestActivity.DEFAULT_CODE;
            Intent intent = new Intent(context, SplashTestActivity.class);
            intent.putExtra(StringDecoder.decode(""), s);
            // Unlike FeedTestEdit, this starts from the caller's context rather than a stored
            // activity. Any exception thrown by startActivity falls to the catch below.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // The exception is printed and false is returned.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
