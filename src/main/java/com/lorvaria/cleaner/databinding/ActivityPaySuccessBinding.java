/*
 * A plain holder with no inflate: the caller passes the root and the ad container it has already
 * found, and getRoot returns the root. @NonNull is only an annotation here, so nothing checks the
 * references at runtime.
 */
package com.lorvaria.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_pay_success: the root and the ad's flow layout.
 */
public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flowLayout;

  public ActivityPaySuccessBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout flowLayout) {
    this.rootLayout = rootLayout;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
