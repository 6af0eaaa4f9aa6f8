/*
 * Builds and loads an ad for the position the user types into a debug edit item, and reports the
 * outcome as short toasts. onChangeValue turns the entered text into a SceneAdRequest and attaches
 * an AdCallbackBase. Toasts are shown on the activity given to the constructor. Any exception
 * raised on that path is caught inside onChangeValue, so the edit item gets a false result instead
 * of a crash.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

import unnamed.AdCallbackBase;
import unnamed.AdShowDebugOwner;
import unnamed.StringDecoder;

public class AdLoadTestEdit extends DebugModelItemEditFac$DebugModelItemEdit.ISettingEditAdapter {

    /**
     * Context for the toasts raised from the callbacks; it is the activity handed to the
     * constructor.
     */
    private final Activity activity;
    public AdShowDebugOwner owner;

    public AdLoadTestEdit(AdShowDebugOwner adShowDebugOwner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public String defaultValue() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean onChangeValue(Context context, String s) {

        try {
            // The entered text is used unchanged as the scene position. The worker is backed by
            // the application context from Utils.getApp(), and null is passed where the feed test
            // passes AdWorkerParams with a container.
            new AdWorker(Utils.getApp(), new SceneAdRequest(s), null, new AdCallbackBase() {
                @Override
                public void onAdFailed(String message) {
                    super.onAdFailed(message);
                    // The failure message from the callback is appended to a decoded prefix, so
                    // the toast shows the reason.
                    Toast.makeText(activity, StringDecoder.decode("") + message, Toast.LENGTH_SHORT).show();
                    // always throws: the owner reference is not set by the constructor
                    throw null;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // always throws: the owner reference is not set by the constructor
                    throw null;
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                    // The show-failure callback has no message parameter, so only the fixed
                    // decoded text is shown.
                    Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
            });
            // always throws: the owner reference is not set by the constructor
            throw null;
        } catch (Exception e) {
            // Any exception from building the worker or from the lines after it ends up here; it
            // is printed and false is returned instead of true.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String showTitle() {
        return StringDecoder.decode("");
    }
}
