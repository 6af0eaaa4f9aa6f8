/*
 * Holds direct references to the views of layout fragment_wx_clean_mini, so callers reach them as
 * fields instead of repeating lookups. Every instance comes from bind. Callers use it directly on
 * a view that is already inflated, or through the inflate overloads, which inflate the layout and
 * then bind it. The root must be a FrameLayout and each id must resolve to the view class its
 * field declares, or bind throws ClassCastException.
 */
package com.velratix.clean_wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velratix.clean_wx.R;
import com.velratix.clean_wx.view.WxJunkCleanLottieView;

/** Binding for layout fragment_wx_clean_mini: the views the code uses, looked up by id. */
public final class FragmentWxCleanMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomerService2;

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final ImageView ivRotation;

  @NonNull
  public final ImageView ivRotation2;

  @NonNull
  public final LinearLayout llMemoryAcceleration;

  @NonNull
  public final LinearLayout llSoftwareAcceleration;

  @NonNull
  public final FrameLayout cleanAnimation;

  @NonNull
  public final WxJunkCleanLottieView lottieJunkCleaning;

  /**
   * Private, so bind is the only way to build one, and every field is filled from the same root.
   */
  private FragmentWxCleanMiniBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivCustomerService2, @NonNull ImageView ivScanning, @NonNull ImageView ivRotation, @NonNull ImageView ivRotation2, @NonNull LinearLayout llMemoryAcceleration, @NonNull LinearLayout llSoftwareAcceleration, @NonNull FrameLayout cleanAnimation, @NonNull WxJunkCleanLottieView lottieJunkCleaning) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCustomerService2 = ivCustomerService2;
    this.ivScanning = ivScanning;
    this.ivRotation = ivRotation;
    this.ivRotation2 = ivRotation2;
    this.llMemoryAcceleration = llMemoryAcceleration;
    this.llSoftwareAcceleration = llSoftwareAcceleration;
    this.cleanAnimation = cleanAnimation;
    this.lottieJunkCleaning = lottieJunkCleaning;
  }

  /**
   * Returns the inflated FrameLayout itself, never a parent it was added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_ attributes are dropped until it is added somewhere.
   */
  @NonNull
  public static FragmentWxCleanMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxCleanMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, while the parent still supplies layout params. Callers
    // passing true must also pass a non-null parent, which then receives the view through addView.
    View root = inflater.inflate(R.layout.fragment_wx_clean_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxCleanMiniBinding bind(@NonNull View rootView) {
    // Each id is looked up under this root only. A matching view must be of the cast type, and
    // lottie_junk_cleaning must be the project's WxJunkCleanLottieView.
    return new FragmentWxCleanMiniBinding((FrameLayout) rootView,
        (ImageView) rootView.findViewById(R.id.iv_back),
        (ImageView) rootView.findViewById(R.id.iv_customer_service2),
        (ImageView) rootView.findViewById(R.id.iv_scanning),
        (ImageView) rootView.findViewById(R.id.iv_rotation),
        (ImageView) rootView.findViewById(R.id.iv_rotation2),
        (LinearLayout) rootView.findViewById(R.id.ll_memory_acceleration),
        (LinearLayout) rootView.findViewById(R.id.ll_software_acceleration),
        (FrameLayout) rootView.findViewById(R.id.clean_animation),
        (WxJunkCleanLottieView) rootView.findViewById(R.id.lottie_junk_cleaning));
  }
}
