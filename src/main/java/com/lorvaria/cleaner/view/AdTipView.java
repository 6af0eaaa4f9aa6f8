/*
 * Shows a text tip over the top of an activity while a video ad plays. setup or bindTip stores the
 * position id, image URL and tip text. showTip or markShown then adds the view to the activity's
 * content frame the first time and makes it visible, but only for the matching position.
 */
package com.lorvaria.cleaner.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The tip shown at the top of the page while a video ad for a position plays (what watching it
 * gives). It puts itself over the activity's content when the ad it was set up for is shown.
 */
public class AdTipView extends FrameLayout {

    private final Activity activity;
    private final TextView textView;
    public String positionId;
    public String imgUrl;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        textView = new TextView(activity);
        // 12 dp turned into pixels, for example 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.parseColor("#CC000000"));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setup(String positionId, String tip, String imgUrl) {
        this.positionId = positionId;
        this.imgUrl = imgUrl;
        textView.setText(tip);
    }

    public void bindTip(String positionId, String tip, String imgUrl) {
        setup(positionId, tip, imgUrl);
    }

    /**
     * Shows the tip when the ad shown is the one it was set up for.
     */
    public void showTip(String positionId) {
        // A tip set up with no position id shows for any position. Otherwise a different id leaves
        // it hidden.
        if (this.positionId != null && !this.positionId.equals(positionId)) {
            return;
        }
        // Added only when it has no parent, so repeated calls never add the same view twice.
        if (getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Without a content frame the view is not added, though it is still marked visible.
            if (content != null) {
                content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            }
        }
        setVisibility(VISIBLE);
    }

    public void markShown(String positionId) {
        showTip(positionId);
    }

    public void applyLayoutParams(ViewGroup.LayoutParams params) {
        setLayoutParams(params);
    }
}
