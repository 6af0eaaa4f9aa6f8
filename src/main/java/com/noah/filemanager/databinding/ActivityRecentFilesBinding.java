/*
 * Looks up the recent files page's views once, right after the layout is inflated, and keeps them
 * in final fields so callers never search for them again. inflate builds the layout with no
 * parent. The constructor maps each id onto a field and wraps the empty-state FrameLayout in
 * IncludeEmpty. getRoot returns the LinearLayout that the caller shows.
 */
package com.noah.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noah.filemanager.R;

/** Binding for activity_recent_files: the views the recent files page and its pieces use. */
public final class ActivityRecentFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView listSizeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeEmpty includeEmpty;

  private ActivityRecentFilesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Field names differ from the ids: backView is iv_back, listSizeText is tv_list_size and
    // recyclerView is rv_files.
    this.backView = rootView.findViewById(R.id.iv_back);
    this.listSizeText = rootView.findViewById(R.id.tv_list_size);
    this.recyclerView = rootView.findViewById(R.id.rv_files);
    // The cast requires include_empty to be a FrameLayout, and IncludeEmpty then returns that view
    // as its own root.
    this.includeEmpty = new IncludeEmpty((FrameLayout) rootView.findViewById(R.id.include_empty));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false makes inflate return the layout's own root, which must be a
    // LinearLayout for the cast below.
    View root = inflater.inflate(R.layout.activity_recent_files, null, false);
    return new ActivityRecentFilesBinding((LinearLayout) root);
  }

  /** Binding for the included layout_recent_empty. */
  public static final class IncludeEmpty implements ViewBinding {
    @NonNull
    public final FrameLayout emptyView;

    IncludeEmpty(@NonNull FrameLayout emptyView) {
      this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return emptyView;
    }
  }
}
