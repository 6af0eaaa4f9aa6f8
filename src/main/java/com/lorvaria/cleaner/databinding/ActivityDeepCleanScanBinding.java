/*
 * A typed handle on the deep-clean scan screen. inflate builds the tree and finds each view once:
 * the header, the scan progress part, the result part with its list and button, and the cleaning
 * layout. getRoot is typed as LinearLayout, so callers need no cast.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/**
 * Binding for activity_deep_clean_scan. The scan result and its clean button are named twice by
 * the code (doneLayout / layoutScanResult, btScan / cleanButton / btnClean): each pair names the
 * same view.
 */
public final class ActivityDeepCleanScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView iconWhiteBack;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ImageView scanIcon;
  @NonNull
  public final TextView scanTitle;
  @NonNull
  public final TextView tvJunkSize;
  @NonNull
  public final TextView tvUnit;
  @NonNull
  public final LinearLayout scanProgress;
  @NonNull
  public final ProgressBar deepCleanScanProgressBar;
  @NonNull
  public final TextView tvFilePath;
  @NonNull
  public final LinearLayout doneLayout;
  @NonNull
  public final LinearLayout layoutScanResult;
  @NonNull
  public final RecyclerView junkRecycler;
  @NonNull
  public final TextView btScan;
  @NonNull
  public final TextView cleanButton;
  @NonNull
  public final TextView btnClean;
  @NonNull
  public final LinearLayout layoutCleaning;

  private ActivityDeepCleanScanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    iconWhiteBack = rootView.findViewById(R.id.icon_white_back);
    tvTitle = rootView.findViewById(R.id.tv_title);
    scanIcon = rootView.findViewById(R.id.scan_icon);
    scanTitle = rootView.findViewById(R.id.scan_title);
    tvJunkSize = rootView.findViewById(R.id.tv_junk_size);
    tvUnit = rootView.findViewById(R.id.tv_unit);
    scanProgress = rootView.findViewById(R.id.scan_progress);
    deepCleanScanProgressBar = rootView.findViewById(R.id.deep_clean_scan_progress_bar);
    tvFilePath = rootView.findViewById(R.id.tv_file_path);
    doneLayout = rootView.findViewById(R.id.done_layout);
    // Copied from doneLayout instead of looked up again, so a visibility change through either
    // field shows through the other.
    layoutScanResult = doneLayout;
    junkRecycler = rootView.findViewById(R.id.junk_recycler);
    btScan = rootView.findViewById(R.id.bt_scan);
    cleanButton = btScan;
    // All three button fields hold one TextView. A view keeps only one click listener, so a
    // listener set through btnClean replaces one set through btScan or cleanButton. Text set
    // through any of them shows on the same button.
    btnClean = btScan;
    layoutCleaning = rootView.findViewById(R.id.layout_cleaning);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeepCleanScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Cast once to LinearLayout, so a different root class in the XML throws ClassCastException
    // here. No parent is passed, so the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.activity_deep_clean_scan, null, false);
    return new ActivityDeepCleanScanBinding((LinearLayout) root);
  }
}
