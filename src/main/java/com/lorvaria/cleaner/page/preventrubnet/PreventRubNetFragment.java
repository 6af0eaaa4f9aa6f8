/*
 * Builds the 防蹭网 page from its view binding and wires the start-check button to
 * WifiCheckClickListener, which receives this fragment. The base AbstractFragment calls
 * getBinding, initView and initData.
 */
package com.lorvaria.cleaner.page.preventrubnet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.databinding.ActivityPreventRubnetBinding;
import com.xmiles.tool.base.fragment.AbstractFragment;

import unnamed.WifiCheckClickListener;

/**
 * WiFi anti-freeloading ("防蹭网"): the check button looks whether WiFi is connected, then shows
 * the content part.
 */
public class PreventRubNetFragment extends AbstractFragment<ViewBinding> {

    @NonNull
    @Override
    public ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false leaves attaching the view to the fragment machinery, which adds the
        // returned root itself.
        return ActivityPreventRubnetBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        ((ActivityPreventRubnetBinding) binding).tvStartCheck.setOnClickListener(new WifiCheckClickListener(this));
    }

    @Override
    public void initData() {
    }
}
