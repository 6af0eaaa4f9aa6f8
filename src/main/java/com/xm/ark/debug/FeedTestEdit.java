/*
 * A debug edit item that opens FeedTestDialogActivity and passes the entered text as the scene
 * extra, which that activity reads in onCreate. It launches from the activity given at
 * construction.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.AdShowDebugOwner;
import unnamed.StringDecoder;

public class FeedTestEdit extends DebugModelItemEditFac$DebugModelItemEdit.ISettingEditAdapter {

    /**
     * Because the launch starts from an Activity context, the intent needs no
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private final Activity activity;
    public AdShowDebugOwner owner;

    public FeedTestEdit(AdShowDebugOwner adShowDebugOwner, Activity activity2) {
        activity = activity2;
    }

    @Override
    public String defaultValue() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean onChangeValue(Context context, String s) {
        try {
            // reading the static field loads the activity class before it is started
            int placeholderCode = FeedTestDialogActivity.placeholderCode;
            // This extra key and the one FeedTestDialogActivity reads must decode to the same
            // string, or the scene arrives as null.
            activity.startActivity(new Intent(activity, FeedTestDialogActivity.class)
                    .putExtra(StringDecoder.decode(""), s));
            return true;
        } catch (Exception e) {
            // Any exception from the launch, such as a missing activity declaration, is printed
            // and turns into false.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
