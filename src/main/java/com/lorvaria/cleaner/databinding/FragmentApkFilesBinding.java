/*
 * A typed handle on the APK-file list. inflate builds fragment_apk_files and finds the list, the
 * empty text and the clean button once. getRoot returns the root for the caller to show.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.view.CommonCleanButton;
import com.lorvaria.cleaner.R;

/** Binding of fragment_apk_files: the APK list, its empty text and the clean button. */
public final class FragmentApkFilesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final CommonCleanButton cleanButton;

    private FragmentApkFilesBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyView, @NonNull CommonCleanButton cleanButton) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.cleanButton = cleanButton;
    }

    @NonNull
    public static FragmentApkFilesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_apk_files, parent, attach);
        // Field names differ from the ids: recyclerView is rv_apk_files, emptyView is tv_apk_empty
        // and cleanButton is btn_apk_clean. Each generic lookup is cast to the constructor's
        // parameter type, so a view of another class under one of these ids throws
        // ClassCastException.
        return new FragmentApkFilesBinding((LinearLayout) root, root.findViewById(R.id.rv_apk_files),
                root.findViewById(R.id.tv_apk_empty), root.findViewById(R.id.btn_apk_clean));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
