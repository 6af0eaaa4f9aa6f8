/*
 * Abstract base for a native ad wrapping a platform object of type T. Subclasses supply the
 * creative fields, while this class posts show, click and show-failed notifications to the UI
 * thread, handles view registration and exports the main fields as JSON. The single-view
 * registerView registers at once and schedules a delayed follow-up on the main-looper handler. The
 * list form cancels everything pending on that handler and calls doRegister at most once per
 * instance.
 */
package com.xm.ark.adcore.ad.data.result;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NativeAdClickRunnable;
import unnamed.NativeAdDelayedRegisterRunnable;
import unnamed.NativeAdShowFailedRunnable;
import unnamed.NativeAdShowRunnable;
import unnamed.StringDecoder;

public abstract class NativeAd<T> {
    public static final String DEFAULT_BTN_TEXT = StringDecoder.decode("");

    public IAdListener mAdListener;

    public List<String> mImageUrlList;

    public T mNativeAdObj;

    public INativeAdRender render;
    private boolean hasCallRegisterNew;

    public NativeAd(T nativeAdObj, @Nullable IAdListener adListener) {
        this.mNativeAdObj = nativeAdObj;
        setAdListener(adListener);
        // The handler is bound to the main looper, so delayed registration runs on the UI thread
        // whichever thread built the ad.
        handler = new Handler(Looper.getMainLooper());
        hasCallRegisterNew = false;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    /**
     * 创意后面的按钮文本
     */
    public abstract String getBtnText();

    public abstract View getAdvancedView();

    public abstract String getSource();

    public abstract boolean isIsApp();

    public abstract String getSourceType();

    @DrawableRes
    public abstract int getAdTag();

    public String getAdTagUrl() {
        return null;
    }

    public ViewGroup getAdTagVG(ViewGroup root) {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public String getDownloadUrl() {
        return null;
    }

    public String getAdDiscountTag() {
        return null;
    }


    public @Nullable
    IAdListener getAdListener() {
        return mAdListener;
    }

    public void notifyAdShow() {
        ThreadUtils.runInUIThread(new NativeAdShowRunnable(this), false);
    }

    public void notifyAdClick() {
        ThreadUtils.runInUIThread(new NativeAdClickRunnable(this), false);
    }

    public void notifyAdShowFailed(ErrorInfo error) {
        ThreadUtils.runInUIThread(new NativeAdShowFailedRunnable(this, error), false);
    }

    public Handler handler;

    public abstract void unRegisterView();

    public void registerView(@NonNull ViewGroup container, @NonNull View clickView) {
        doRegister(container, clickView);
        // The runnable gets this ad, the click view and the container, and fires after 200 ms
        // unless a list registerView call clears the handler's queue first.
        handler.postDelayed(new NativeAdDelayedRegisterRunnable(this, clickView, container), 200);
    }

    public void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
    }

    public void registerView(@NonNull ViewGroup container, @NonNull List<View> views) {
        // Clearing with a null token drops every pending callback and message on this handler,
        // including the delayed runnable from the single-view form.
        handler.removeCallbacksAndMessages(null);
        if (!hasCallRegisterNew) {
            hasCallRegisterNew = true;
            // Only the first list call reaches doRegister: calling registerView(container, views)
            // twice registers once, and the second call only cancels pending work.
            doRegister(container, views);
        } else {
            StringDecoder.decode("");
        }
    }

    public void doRegister(@NonNull ViewGroup container, @NonNull List<View> views) {
    }

    public int getRenderTagKey() {
        return R.id.tag_native_render;
    }

    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }

    public void setRender(INativeAdRender render) {
        this.render = render;
    }

    /**
     * Keys come from StringDecoder and values from the abstract getters; a null getter result
     * leaves that key out, since org.json's put removes a key given null.
     */
    public JSONObject toJSONData() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), this.getTitle());
            json.put(StringDecoder.decode(""), this.getDescription());
            json.put(StringDecoder.decode(""), this.getIconUrl());
            json.put(StringDecoder.decode(""), this.getImageUrlList());
            json.put(StringDecoder.decode(""), this.getBtnText());
        } catch (JSONException e) {
        }
        return json;
    }

}
