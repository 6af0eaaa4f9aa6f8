/*
 * Created by newInstance with one age group's file list; it then builds a four-column grid whose
 * ImageFileAdapter works on that same list. The adapter's listener stores whether every file is
 * chosen and asks CleanDetailActivity to refresh its bottom bar, so this fragment works only
 * inside that activity. Before onCreateView the adapter is null, and the getters answer as if
 * nothing were chosen.
 */
package com.lorvaria.cleaner.module.home.weixin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.module.home.weixin.adapter.ImageFileAdapter;

import java.util.ArrayList;
import java.util.List;

/** One age group (tab) of the WeChat pictures or videos, in a grid of files to choose. */
public class ImageFileFragment extends Fragment {
    public int sourceType;
    public ArrayList<String> files = new ArrayList<>();
    public boolean allSelected;
    public ImageFileAdapter adapter;

    public static ImageFileFragment newInstance(int sourceType, ArrayList files) {
        ImageFileFragment fragment = new ImageFileFragment();
        fragment.sourceType = sourceType;
        // The list is kept, not copied, so the adapter's deletions remove paths from this field
        // too.
        fragment.files = files;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        adapter = new ImageFileAdapter(requireContext(), files);
        adapter.listener = all -> {
            allSelected = all;
            ((CleanDetailActivity) requireActivity()).refreshDeleteButton();
        };
        list.setAdapter(adapter);
        return list;
    }

    public void selectAll(boolean all) {
        // allSelected is set even before the view exists. The adapter's choice follows only once
        // the adapter has been made.
        allSelected = all;
        if (adapter != null) {
            adapter.selectAll(all);
        }
    }

    public List<String> getSelectedFiles() {
        return adapter == null ? new ArrayList<>() : adapter.getSelectedFiles();
    }

    public long getSelectedSize() {
        return adapter == null ? 0 : adapter.getSelectedSize();
    }

    public void clearSelection() {
        selectAll(false);
    }
}
