/*
 * Wires layout activity_guide_open_permissions_layout to typed fields. bind casts the root to
 * FrameLayout and finds the seven views below it by id, and both inflate overloads end in bind.
 * The views come from the layout XML, so renaming an id or changing a view's class there needs the
 * matching change here.
 */
package com.velratix.clean_wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.velratix.clean_wx.R;

/** Binding for layout activity_guide_open_permissions_layout: the views the code uses, looked up by id. */
public final class ActivityGuideOpenPermissionsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ConstraintLayout clGuidePermissions;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ConstraintLayout clGuidePermissions2;

  @NonNull
  public final TextView tvCancel2;

  @NonNull
  public final TextView tvConfirm2;

  /**
   * Private, so instances come only from bind, which passes its lookups in this parameter order;
   * swapping two of the same type, such as tvCancel and tvConfirm, would compile but wire each
   * field to the other view.
   */
  private ActivityGuideOpenPermissionsLayoutBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rl, @NonNull ConstraintLayout clGuidePermissions, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull ConstraintLayout clGuidePermissions2, @NonNull TextView tvCancel2, @NonNull TextView tvConfirm2) {
    this.rootView = rootView;
    this.rl = rl;
    this.clGuidePermissions = clGuidePermissions;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.clGuidePermissions2 = clGuidePermissions2;
    this.tvCancel2 = tvCancel2;
    this.tvConfirm2 = tvConfirm2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideOpenPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no parent to resolve against, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideOpenPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root instead of the
    // parent; the parent still supplies the layout params, and addView attaches the root
    // afterwards.
    View root = inflater.inflate(R.layout.activity_guide_open_permissions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideOpenPermissionsLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view isn't a FrameLayout, so only this layout's
    // root may be passed.
    return new ActivityGuideOpenPermissionsLayoutBinding((FrameLayout) rootView,
        (RelativeLayout) rootView.findViewById(R.id.rl),
        (ConstraintLayout) rootView.findViewById(R.id.cl_guide_permissions),
        (TextView) rootView.findViewById(R.id.tv_cancel),
        (TextView) rootView.findViewById(R.id.tv_confirm),
        (ConstraintLayout) rootView.findViewById(R.id.cl_guide_permissions2),
        (TextView) rootView.findViewById(R.id.tv_cancel2),
        (TextView) rootView.findViewById(R.id.tv_confirm2));
  }
}
