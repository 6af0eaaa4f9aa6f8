/*
 * Holds typed references to the auto-function result screen's views, each found once so the screen
 * never searches by id again. Build it with inflate and hand getRoot() to setContentView; every
 * field points into that one tree.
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
import com.lorvaria.cleaner.view.HistogramView;

/**
 * Binding for activity_auto_funcation_result: the title bar, the latest figure, the chart, its rows and the ad.
 */
public final class ActivityAutoFuncationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout llTitle;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ImageView ivSwitchSetting;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final TextView tvSize;
  @NonNull
  public final TextView tvUnit;
  @NonNull
  public final TextView tvAutoClearTime;
  @NonNull
  public final HistogramView histogram;
  @NonNull
  public final RecyclerView recyclerview;
  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * Each field gets the first view under the root with that id. Java casts the generic
   * findViewById result to the field's type, so a view of another class in the XML throws
   * ClassCastException here.
   */
  private ActivityAutoFuncationResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    llTitle = rootView.findViewById(R.id.ll_title);
    ivBack = rootView.findViewById(R.id.iv_back);
    tvTitle = rootView.findViewById(R.id.tv_title);
    ivSwitchSetting = rootView.findViewById(R.id.iv_switch_setting);
    tvStatus = rootView.findViewById(R.id.tv_status);
    tvSize = rootView.findViewById(R.id.tv_size);
    tvUnit = rootView.findViewById(R.id.tv_unit);
    tvAutoClearTime = rootView.findViewById(R.id.tv_auto_clear_time);
    histogram = rootView.findViewById(R.id.histogram);
    recyclerview = rootView.findViewById(R.id.recyclerview);
    flAdContainer = rootView.findViewById(R.id.fl_ad_container);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoFuncationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes in the XML are not applied and whoever
    // places the root sets its size. The root must be a LinearLayout or the cast throws.
    return new ActivityAutoFuncationResultBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_auto_funcation_result, null, false));
  }
}
