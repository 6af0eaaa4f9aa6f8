/*
 * Shows a clickable image pendant that stays gone until a remaining count is known to be positive,
 * and opens a video-ad transition when clicked. startListener builds the ad request, sets
 * listening and fetches the config. A positive remain, from that fetch or from a later
 * JindouReminChangeEvent, sets countEnough. The overridden setVisibility refuses to show the view
 * unless countEnough is true. Remain events only arrive while the view is registered with
 * EventBus, from attach to detach.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdSdkManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringDecoder;

public class JindouFloatView
        extends AppCompatImageView
        implements View.OnClickListener {
    /**
     * Built in startListener and null until then; onClick passes it into the transition bean as it
     * stands.
     */
    public SceneAdRequest adRequest;
    public boolean countEnough;
    /**
     * Set by startListener; until then remain-change events are ignored.
     */
    public boolean listening;

    public JindouFloatView(Context context) {
        this(context, null);
    }

    public JindouFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setImageResource(R.mipmap.scenesdk_jindou_float_img);
        this.setOnClickListener(this);
        // Starts hidden; while countEnough is false, the overridden setVisibility would force GONE
        // for any argument anyway.
        this.setVisibility(8);
    }

    private void setCountEnough(boolean enough) {
        this.countEnough = enough;
        if (this.countEnough) {
            this.setVisibility(0);
            return;
        }
        this.setVisibility(8);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReminCountChange(JindouReminChangeEvent event) {
        if ((event != null) && (this.listening)) {
            // A positive remain shows the pendant; zero or a negative value hides it.
            if (event.getData().intValue() > 0) {
                this.setCountEnough(true);
                return;
            }
            this.setCountEnough(false);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        if (view == this) {
            Activity activity;
            // The activity is only checked for presence. Without one reachable from the context or
            // AdSdkManager the click does nothing, but the transition itself is opened with the
            // view's context.
            if ((this.getContext() instanceof Activity)) {
                activity = (Activity) this.getContext();
            } else {
                activity = AdSdkManager.getCurrentActivity();
            }

            if (activity == null) {
                return;
            }

            VideoAdTransitionBean videoAdTransitionBean = new VideoAdTransitionBean();
            videoAdTransitionBean.setAdRequest(this.adRequest);
            // The coin is read from the controller singleton at click time.
            videoAdTransitionBean.setCoin(JindouFloatController.getInstance().getCoin());
            VideoAdTransitionController.getIns().showTransitionIfNeed(this.getContext(), videoAdTransitionBean, null);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setVisibility(int visibility) {
        // VISIBLE (0) goes through only while countEnough is true; every other request, INVISIBLE
        // included, becomes GONE.
        if ((visibility == 0) && (this.countEnough)) {
            super.setVisibility(0);
            return;
        }
        super.setVisibility(8);
    }

    public void startListener(SceneAdPath scenePath) {
        this.adRequest = new SceneAdRequest(StringDecoder.decode(""), scenePath);
        this.listening = true;
        JindouFloatController.getInstance().getConfig(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onFail(String message) {
            }

            @Override
            public void onSuccess(JindouFloatConfig jindouFloatConfig) {
                // Only a positive remain changes state here; a failed fetch or a non-positive
                // remain leaves the view as it is.
                if ((jindouFloatConfig != null) && (jindouFloatConfig.getRemain() > 0)) {
                    JindouFloatView.this.setCountEnough(true);
                }
            }
        });
    }
}
