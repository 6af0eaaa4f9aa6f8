/*
 * A typed handle on the anti-freeloading page. inflate builds the layout, attaches it if asked,
 * and passes the root and three looked-up views to the private constructor. getRoot returns the
 * root.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

/**
 * Binding for the WiFi anti-freeloading page: the start part with its check button, and the
 * content part shown once WiFi is connected.
 */
public final class ActivityPreventRubnetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView tvStartCheck;

  @NonNull
  public final LinearLayout contentLayout;

  private ActivityPreventRubnetBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout startLayout,
      @NonNull TextView tvStartCheck, @NonNull LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.startLayout = startLayout;
    this.tvStartCheck = tvStartCheck;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPreventRubnetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become that parent's
    // LayoutParams. Attaching is done separately below, so the returned root is always the
    // inflated LinearLayout. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_prevent_rubnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Explicit casts: a view of another class under any of these ids throws ClassCastException
    // while binding.
    return new ActivityPreventRubnetBinding((LinearLayout) root,
        (LinearLayout) root.findViewById(R.id.start_layout),
        (TextView) root.findViewById(R.id.tv_start_check),
        (LinearLayout) root.findViewById(R.id.content_layout));
  }
}
