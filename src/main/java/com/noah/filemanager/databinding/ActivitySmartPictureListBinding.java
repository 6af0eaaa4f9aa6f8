/*
 * Holds the smart picture list page's views: the RecyclerView, and a bottom row with a keep-best
 * CheckBox and one button. The constructor finds them by id once, after an unattached inflate, and
 * getRoot returns the LinearLayout root.
 */
package com.noah.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.noah.filemanager.R;

/** Binding for activity_smart_picture_list: the views the smart picture list page and its pieces use; the bottom
 * button is the list's action (delete) button under both of its names. */
public final class ActivitySmartPictureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CheckBox keepBestBox;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button deleteButton;

  private ActivitySmartPictureListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.recyclerView = rootView.findViewById(R.id.rv_files);
    this.bottomLayout = rootView.findViewById(R.id.bottom_layout);
    // keepBestBox comes from cb_keep_best and the list from rv_files.
    this.keepBestBox = rootView.findViewById(R.id.cb_keep_best);
    this.actionButton = rootView.findViewById(R.id.btn_action);
    // This is the same object as actionButton, not a second lookup, so a listener or text set
    // through one name shows through the other.
    this.deleteButton = this.actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_smart_picture_list, null, false);
    return new ActivitySmartPictureListBinding((LinearLayout) root);
  }
}
