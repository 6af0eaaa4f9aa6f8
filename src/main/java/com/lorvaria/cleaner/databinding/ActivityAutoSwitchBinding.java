/*
 * A typed handle on the auto-switch setting screen. inflate builds the tree and looks up each view
 * once, and getRoot returns the tree for setContentView.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.lorvaria.cleaner.R;

/**
 * Binding for activity_auto_switch: the title, the on/off switch, the half-day, hour and minute wheels, and the save button.
 */
public final class ActivityAutoSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ImageView autoSwitchIv;
  @NonNull
  public final WheelView options1;
  @NonNull
  public final WheelView options2;
  @NonNull
  public final WheelView options3;
  @NonNull
  public final TextView tvFinish;

  /**
   * Each lookup is cast to its field's type, so a view of another class under any of these ids
   * throws ClassCastException here, not at first use.
   */
  private ActivityAutoSwitchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    autoSwitchIv = rootView.findViewById(R.id.auto_switch_iv);
    options1 = rootView.findViewById(R.id.options1);
    options2 = rootView.findViewById(R.id.options2);
    options3 = rootView.findViewById(R.id.options3);
    tvFinish = rootView.findViewById(R.id.tv_finish);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the XML root's layout_ attributes are ignored; the cast needs
    // a LinearLayout root.
    return new ActivityAutoSwitchBinding((LinearLayout) inflater.inflate(R.layout.activity_auto_switch, null, false));
  }
}
