/*
 * Gathers the smart picture page's views into final fields. They form four parts: the screenshots
 * block with its cover, total size and loading spinner; the picture block with its tip, file size
 * and arrow; a scanning block with a Lottie animation; and a bottom row for selecting and
 * cleaning. The constructor finds all nineteen views by id once, right after inflate, and getRoot
 * returns the LinearLayout the page shows.
 */
package com.noah.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.noah.filemanager.R;

/** Binding for activity_smart_picture: the smart picture page's screenshots and picture summaries that its
 * observers fill. */
public final class ActivitySmartPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutScreenshots;

  @NonNull
  public final LinearLayout coverGroup;

  @NonNull
  public final ImageView ivCover;

  /**
   * detailGroup is bound as a TextView, not as a layout, so code that uses it only gets the
   * TextView API.
   */
  @NonNull
  public final TextView detailGroup;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout layoutPicture;

  @NonNull
  public final TextView tvPictureTip;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final ImageView ivPictureArrow;

  @NonNull
  public final LinearLayout layoutScanning;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvnum;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llSelectDelete;

  @NonNull
  public final TextView tvSelecteSize;

  @NonNull
  public final TextView tvClean;

  /**
   * Each lookup depends on the id existing in activity_smart_picture. findViewById returns null
   * for an id it cannot find, so an id renamed in the layout shows up here as a null field.
   */
  private ActivitySmartPictureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.layoutScreenshots = rootView.findViewById(R.id.layout_screenshots);
    this.coverGroup = rootView.findViewById(R.id.cover_group);
    this.ivCover = rootView.findViewById(R.id.iv_cover);
    this.detailGroup = rootView.findViewById(R.id.detail_group);
    this.tvTotalSize = rootView.findViewById(R.id.tv_total_size);
    this.loadingView = rootView.findViewById(R.id.loading_view);
    this.layoutPicture = rootView.findViewById(R.id.layout_picture);
    this.tvPictureTip = rootView.findViewById(R.id.tv_picture_tip);
    this.tvFileSize = rootView.findViewById(R.id.tv_file_size);
    this.ivPictureArrow = rootView.findViewById(R.id.iv_picture_arrow);
    this.layoutScanning = rootView.findViewById(R.id.layout_scanning);
    this.animationView = rootView.findViewById(R.id.animation_view);
    // tvnum and iv are bound from ids of the same names.
    this.tvnum = rootView.findViewById(R.id.tvnum);
    this.iv = rootView.findViewById(R.id.iv);
    this.tvBefore = rootView.findViewById(R.id.tv_before);
    this.ivScan = rootView.findViewById(R.id.iv_scan);
    this.llSelectDelete = rootView.findViewById(R.id.ll_select_delete);
    this.tvSelecteSize = rootView.findViewById(R.id.tv_selecte_size);
    this.tvClean = rootView.findViewById(R.id.tv_clean);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root carries no parent layout params until the caller
    // attaches it.
    View root = inflater.inflate(R.layout.activity_smart_picture, null, false);
    return new ActivitySmartPictureBinding((LinearLayout) root);
  }
}
