/*
 * Wires layout activity_wx_clean_toast_layout to a binding with its FrameLayout root and one
 * LinearLayout found by id; both inflate overloads end in bind, so every entry point yields the
 * same two fields.
 */
package com.velratix.clean_wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velratix.clean_wx.R;

/** Binding for layout activity_wx_clean_toast_layout: the views the code uses, looked up by id. */
public final class ActivityWxCleanToastLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llWxCleanToast;

  /**
   * Private: bind is the only caller, passing the root cast to FrameLayout and the view with id
   * ll_wx_clean_toast.
   */
  private ActivityWxCleanToastLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llWxCleanToast) {
    this.rootView = rootView;
    this.llWxCleanToast = llWxCleanToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxCleanToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxCleanToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value as the new root; when attachToParent is true,
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_wx_clean_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxCleanToastLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException for a view that isn't a FrameLayout, so only this
    // layout's root may be passed.
    return new ActivityWxCleanToastLayoutBinding((FrameLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.ll_wx_clean_toast));
  }
}
