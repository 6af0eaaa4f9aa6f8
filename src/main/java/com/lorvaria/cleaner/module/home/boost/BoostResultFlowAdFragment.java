/*
 * Gives the boost result screen a bare FrameLayout as its ad slot. Once the view exists, a 300 ms
 * animator running from 0 to 1 drives it. Each animation frame goes to BoostScaleListener, which
 * is handed the fragment rather than the view.
 */
package com.lorvaria.cleaner.module.home.boost;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.BoostScaleListener;

/** The boost result's feed-ad slot: the ad's frame grows into view (BoostScaleListener). */
public class BoostResultFlowAdFragment extends Fragment {
    /**
     * Kept in a public field so code holding the fragment, such as the listener built in
     * onViewCreated, can reach the slot's view.
     */
    public View scaleView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        scaleView = new FrameLayout(inflater.getContext());
        return scaleView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Started from onViewCreated, so the animator only runs after scaleView has been set.
        ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        grow.addUpdateListener(new BoostScaleListener(this));
        grow.start();
    }
}
