/*
 * Wires layout activity_wx_clean_mini_layout to a binding that holds only its FrameLayout root. No
 * child views are looked up, so the layout's contents can change without touching this class as
 * long as the root stays a FrameLayout.
 */
package com.velratix.clean_wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velratix.clean_wx.R;

/** Binding for layout activity_wx_clean_mini_layout: the views the code uses, looked up by id. */
public final class ActivityWxCleanMiniLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityWxCleanMiniLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxCleanMiniLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxCleanMiniLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the method returns it rather than the parent; it is
    // added by hand only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_wx_clean_mini_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxCleanMiniLayoutBinding bind(@NonNull View rootView) {
    return new ActivityWxCleanMiniLayoutBinding((FrameLayout) rootView);
  }
}
