/*
 * Lists APK files through a main-thread Handler that is registered as an observer with both
 * ApkManager and ApkCleaner. loadData asks ApkManager to load, a 20401 message puts the list into
 * the adapter, and a 20501 message from either source triggers a fresh load. The clean button
 * passes the current selection to ApkCleanClickListener. The observers are added in onCreateView
 * and removed in onDestroyView, which also nulls binding.
 */
package com.lorvaria.cleaner.module.home.appmanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvaria.base.base.fragment.BaseFragment;
import com.lorvaria.cleaner.databinding.FragmentApkFilesBinding;
import com.lorvaria.cleaner.module.home.appmanager.view.APKFileListAdapter;

import java.util.ArrayList;

import unnamed.ApkCleanClickListener;
import unnamed.ApkCleaner;
import unnamed.ApkManager;
import unnamed.ApkSelectionListener;
import unnamed.AppInfo;

/** 安装包页：存储里找到的 APK 文件，标出是否已安装，勾选后删除。 */
public class APKFilesFragment extends BaseFragment {
    public FragmentApkFilesBinding binding;
    public APKFileListAdapter adapter;
    public APKFileListAdapter apkAdapter;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Drops messages that arrive after onDestroyView, when binding is null and the views
            // are gone.
            if (binding == null) return;
            if (msg.what == 20401) {
                ArrayList<AppInfo> apks = (ArrayList<AppInfo>) msg.obj;
                adapter.setData(apks);
                // The empty view shows only when the delivered list has no items.
                binding.emptyView.setVisibility(apks.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (msg.what == 20501) {
                ApkManager.getInstance(requireContext()).loadApks(false);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentApkFilesBinding.inflate(inflater, container, false);
        // Both fields hold the same adapter instance.
        adapter = apkAdapter = new APKFileListAdapter(requireContext());
        adapter.selectChangeListener = new ApkSelectionListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // getAllSelectData runs on each click, so it uses the selection at that moment, not the
        // one at creation.
        binding.cleanButton.setOnClickListener(v ->
                new ApkCleanClickListener(this, adapter.getAllSelectData(), requireContext()).onClick(v));
        ApkManager.getInstance(requireContext()).addObserver(handler);
        ApkCleaner.getInstance(requireContext()).addObserver(handler);
        loadData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ApkManager.getInstance(requireContext()).removeObserver(handler);
        ApkCleaner.getInstance(requireContext()).removeObserver(handler);
        binding = null;
    }

    @Override
    public void loadData() {
        ApkManager.getInstance(requireContext()).loadApks(false);
    }
}
