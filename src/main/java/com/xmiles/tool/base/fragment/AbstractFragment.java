/*
 * Uses the same setup order as the page base: onCreateView asks the subclass for its binding and
 * returns its root. Then onViewCreated runs initView and initData, so both find binding set and
 * the view in place.
 */
package com.xmiles.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment whose view is a view binding: the subclass inflates it in {@link #getBinding},
 * then sets up its views in {@link #initView} and loads its data in {@link #initData} once the
 * view exists.
 */
public abstract class AbstractFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Set in onCreateView and replaced each time the view is made again.
     */
    public VB binding;

    @NonNull
    public abstract VB getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    /** The view model of the given type kept by the owner (this page, or its activity to share it). */
    public <T extends ViewModel> T vm(@NonNull ViewModelStoreOwner owner, @NonNull Class<T> type) {
        // Passing the hosting activity as owner shares one model with that activity and its other
        // fragments.
        return new ViewModelProvider(owner).get(type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is returned for the fragment manager to attach, so getBinding must inflate it
        // without adding it to container.
        binding = getBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }
}
