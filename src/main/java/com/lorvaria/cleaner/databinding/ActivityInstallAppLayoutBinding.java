/*
 * A typed handle on the installed-apps screen. inflate builds the tree and finds each view once,
 * and getRoot returns it for setContentView.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/**
 * Binding for activity_install_app_layout: the title bar (back, title, more), the app list and the ad.
 */
public final class ActivityInstallAppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView backView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView moreView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final FrameLayout adContainer;

  private ActivityInstallAppLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Field names differ from the ids: backView is iv_back, titleView is tv_title, moreView is
    // iv_more, recyclerView is rv_install_apps and adContainer is fl_install_ad. Search by id, not
    // by field name, when editing the XML.
    backView = rootView.findViewById(R.id.iv_back);
    titleView = rootView.findViewById(R.id.tv_title);
    moreView = rootView.findViewById(R.id.iv_more);
    recyclerView = rootView.findViewById(R.id.rv_install_apps);
    adContainer = rootView.findViewById(R.id.fl_install_ad);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root must be a LinearLayout or the cast throws.
    return new ActivityInstallAppLayoutBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_install_app_layout, null, false));
  }
}
