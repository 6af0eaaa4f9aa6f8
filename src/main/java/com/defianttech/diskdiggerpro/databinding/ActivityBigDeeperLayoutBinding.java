/*
 * Looks up each view of the recovery list layout once, by id, when constructed, so callers reach
 * them as fields. inflate builds the view tree without a parent, and the caller attaches it with
 * setContentView, as DigDeeperActivity does.
 */
package com.defianttech.diskdiggerpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.defianttech.diskdiggerpro.R;
import com.defianttech.diskdiggerpro.views.ExportImageView;
import com.lorvaria.base.view.TitleBar;

/** Binding for activity_big_deeper_layout (the photo recovery list page). */
public final class ActivityBigDeeperLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final TitleBar titlebar;
  @NonNull
  public final TextView tvScanNumber;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final LinearLayout llVipInfo;
  @NonNull
  public final TextView tvDelete;
  @NonNull
  public final ExportImageView exportImageView;
  @NonNull
  public final FrameLayout flContainer;

  /**
   * The private constructor is reached only through inflate, so every instance wraps a tree
   * inflated from this layout.
   */
  private ActivityBigDeeperLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.titlebar = rootView.findViewById(R.id.titlebar);
    this.tvScanNumber = rootView.findViewById(R.id.tv_scan_number);
    this.rv = rootView.findViewById(R.id.rv);
    this.llVipInfo = rootView.findViewById(R.id.ll_vip_info);
    this.tvDelete = rootView.findViewById(R.id.tv_delete);
    this.exportImageView = rootView.findViewById(R.id.export_image_view);
    this.flContainer = rootView.findViewById(R.id.fl_container);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigDeeperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root gets its layout params only when it is set as
    // content.
    return new ActivityBigDeeperLayoutBinding(inflater.inflate(R.layout.activity_big_deeper_layout, null, false));
  }
}
