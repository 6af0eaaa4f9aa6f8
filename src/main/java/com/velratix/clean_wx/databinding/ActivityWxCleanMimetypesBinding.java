/*
 * Wires layout activity_wx_clean_mimetypes to typed fields: bind casts the root to FrameLayout and
 * looks up fifteen views by id below it. Both inflate overloads end in bind, so every entry point
 * yields the same fields. The XML decides each id and view class, so a change there needs the
 * matching field, constructor parameter and lookup here.
 */
package com.velratix.clean_wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.velratix.clean_wx.R;

/** Binding for layout activity_wx_clean_mimetypes: the views the code uses, looked up by id. */
public final class ActivityWxCleanMimetypesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * The indicator items are three separate fields with ids numbered 1 to 3; a fourth would need a
   * new field, a constructor parameter and a bind lookup in the same position.
   */
  @NonNull
  public final TextView tvIndicatorItem1;

  @NonNull
  public final TextView tvIndicatorItem2;

  @NonNull
  public final TextView tvIndicatorItem3;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView rvCleanContent;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ProgressBar lvLoading;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExport;

  /**
   * The parameter order must match bind's lookup order; tvDelete and tvExport are both TextViews,
   * so swapping them there would compile yet wire each one to the other's view.
   */
  private ActivityWxCleanMimetypesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llTitle, @NonNull TextView tvTitle, @NonNull LinearLayout llIndicator, @NonNull TextView tvIndicatorItem1, @NonNull TextView tvIndicatorItem2, @NonNull TextView tvIndicatorItem3, @NonNull TextView tvToast, @NonNull LinearLayout llAll, @NonNull ImageView ivSelect, @NonNull RecyclerView rvCleanContent, @NonNull ConstraintLayout clNoData, @NonNull ProgressBar lvLoading, @NonNull FrameLayout flContainer, @NonNull TextView tvDelete, @NonNull TextView tvExport) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
    this.llIndicator = llIndicator;
    this.tvIndicatorItem1 = tvIndicatorItem1;
    this.tvIndicatorItem2 = tvIndicatorItem2;
    this.tvIndicatorItem3 = tvIndicatorItem3;
    this.tvToast = tvToast;
    this.llAll = llAll;
    this.ivSelect = ivSelect;
    this.rvCleanContent = rvCleanContent;
    this.clNoData = clNoData;
    this.lvLoading = lvLoading;
    this.flContainer = flContainer;
    this.tvDelete = tvDelete;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxCleanMimetypesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the XML root are dropped, since there is no parent to
    // build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxCleanMimetypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root, not the parent, while the parent still
    // shapes the layout params before addView attaches the root.
    View root = inflater.inflate(R.layout.activity_wx_clean_mimetypes, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxCleanMimetypesBinding bind(@NonNull View rootView) {
    // findViewById searches the whole tree under rootView and takes the first match, so a repeated
    // id would bind the first view found; the leading cast makes bind reject any view that isn't a
    // FrameLayout.
    return new ActivityWxCleanMimetypesBinding((FrameLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.ll_title),
        (TextView) rootView.findViewById(R.id.tv_title),
        (LinearLayout) rootView.findViewById(R.id.ll_indicator),
        (TextView) rootView.findViewById(R.id.tv_indicator_item1),
        (TextView) rootView.findViewById(R.id.tv_indicator_item2),
        (TextView) rootView.findViewById(R.id.tv_indicator_item3),
        (TextView) rootView.findViewById(R.id.tv_toast),
        (LinearLayout) rootView.findViewById(R.id.ll_all),
        (ImageView) rootView.findViewById(R.id.iv_select),
        (RecyclerView) rootView.findViewById(R.id.rv_clean_content),
        (ConstraintLayout) rootView.findViewById(R.id.cl_no_data),
        (ProgressBar) rootView.findViewById(R.id.lv_loading),
        (FrameLayout) rootView.findViewById(R.id.fl_container),
        (TextView) rootView.findViewById(R.id.tv_delete),
        (TextView) rootView.findViewById(R.id.tv_export));
  }
}
