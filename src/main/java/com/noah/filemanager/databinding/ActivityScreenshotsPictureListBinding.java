/*
 * Holds the screenshots list page's views: a SmartRefreshLayout around the list, the RecyclerView,
 * and a bottom row with one action button. inflate builds the layout unattached, and the
 * constructor finds each view by id once, so the page reads the fields instead of calling
 * findViewById again.
 */
package com.noah.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.noah.filemanager.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binding for activity_screenshots_picture_list: the views the screenshots list page and its pieces use. */
public final class ActivityScreenshotsPictureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout listActionView;

  @NonNull
  public final Button actionButton;

  private ActivityScreenshotsPictureListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Field names differ from the ids: the list is rv_files, the bottom row is ll_list_action and
    // the button is btn_action.
    this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
    this.recyclerView = rootView.findViewById(R.id.rv_files);
    this.listActionView = rootView.findViewById(R.id.ll_list_action);
    this.actionButton = rootView.findViewById(R.id.btn_action);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenshotsPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_screenshots_picture_list, null, false);
    return new ActivityScreenshotsPictureListBinding((LinearLayout) root);
  }
}
