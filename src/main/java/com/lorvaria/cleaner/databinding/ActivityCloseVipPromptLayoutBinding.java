/*
 * Unlike the bindings that inflate, this is only a holder: its public constructor takes views the
 * caller has already found, and getRoot hands back rootLayout.
 */
package com.lorvaria.cleaner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.activity.CloseVipPromptActivity;

/** Binding of activity_close_vip_prompt_layout: the prompt text, the loading layout and the retry view. */
public final class ActivityCloseVipPromptLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final CloseVipPromptActivity.RetryView closeView;

  public ActivityCloseVipPromptLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textView,
      @NonNull View loadingLayout, @NonNull CloseVipPromptActivity.RetryView closeView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.loadingLayout = loadingLayout;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
