/*
 * Fixes the order of page setup: onCreate asks the subclass for its binding and makes the
 * binding's root the content view. It then calls initView and initData, so both can use binding.
 */
package com.xmiles.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

/**
 * An activity whose content is a view binding: the subclass inflates it in {@link #getBinding},
 * then sets up its views in {@link #initView} and loads its data in {@link #initData}.
 */
public abstract class AbstractActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Null until onCreate has run getBinding.
     */
    public VB binding;

    @NonNull
    public abstract VB getBinding(@NonNull LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    /** The view model of the given type kept by the owner (this page, or its activity to share it). */
    public <T extends ViewModel> T vm(@NonNull ViewModelStoreOwner owner, @NonNull Class<T> type) {
        // The provider returns the instance the owner already holds for this type and creates it
        // on the first call, so one owner always gets the same model.
        return new ViewModelProvider(owner).get(type);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }
}
