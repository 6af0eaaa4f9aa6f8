/*
 * Wires layout activity_wx_clean_layout to a binding that exposes only its FrameLayout root; no
 * child views are looked up, and both inflate overloads end in bind.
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

/** Binding for layout activity_wx_clean_layout: the views the code uses, looked up by id. */
public final class ActivityWxCleanLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityWxCleanLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new root rather than the parent.
    // addView then attaches it when asked, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.activity_wx_clean_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxCleanLayoutBinding bind(@NonNull View rootView) {
    return new ActivityWxCleanLayoutBinding((FrameLayout) rootView);
  }
}
