/*
 * Gathers the VIP page's views into typed public fields. inflate builds activity_vip without a
 * parent, finds every view by id and passes them to the public constructor, which only stores
 * them. getRoot returns the FrameLayout root.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view.NewDeepCleanView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Binding for the VIP page layout (activity_vip): the views VipDialogActivity reads.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Declared together, but ivClose is the constructor's second argument and ivBottom its last.
   */
  @NonNull
  public final ImageView ivClose, ivBottom;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final FrameLayout flCoundTime, flButton;

  @NonNull
  public final TextView tvCountDown, tvPrice, tvOldPrice, tvAgreement, tvPayAgreementDesc;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout llFreePlayAd;

  @NonNull
  public final NewDeepCleanView newdeepcleanview;

  /**
   * The arguments are positional: their order is the contract with inflate below, and nothing here
   * checks them at runtime.
   */
  public ActivityVipBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView ivClose,
      @NonNull Banner banner, @NonNull CircleIndicator indicator, @NonNull FrameLayout flCoundTime,
      @NonNull TextView tvCountDown, @NonNull TextView tvPrice, @NonNull TextView tvOldPrice,
      @NonNull FrameLayout flButton, @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement,
      @NonNull TextView tvPayAgreementDesc, @NonNull LinearLayout llFreePlayAd,
      @NonNull NewDeepCleanView newdeepcleanview, @NonNull ImageView ivBottom) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.banner = banner;
    this.indicator = indicator;
    this.flCoundTime = flCoundTime;
    this.tvCountDown = tvCountDown;
    this.tvPrice = tvPrice;
    this.tvOldPrice = tvOldPrice;
    this.flButton = flButton;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.tvPayAgreementDesc = tvPayAgreementDesc;
    this.llFreePlayAd = llFreePlayAd;
    this.newdeepcleanview = newdeepcleanview;
    this.ivBottom = ivBottom;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_vip, null, false);
    // Each lookup is cast to its parameter's type. A swap between views of different classes, such
    // as an ImageView id in a TextView slot, throws ClassCastException. A swap between views of
    // the same class, such as tv_price and tv_old_price, passes silently and binds the wrong text.
    // The root must be a FrameLayout.
    return new ActivityVipBinding((FrameLayout) root, root.findViewById(R.id.iv_close),
        root.findViewById(R.id.banner), root.findViewById(R.id.indicator),
        root.findViewById(R.id.fl_cound_time), root.findViewById(R.id.tv_count_down),
        root.findViewById(R.id.tv_price), root.findViewById(R.id.tv_old_price),
        root.findViewById(R.id.fl_button), root.findViewById(R.id.cb_agreement),
        root.findViewById(R.id.tv_agreement), root.findViewById(R.id.tv_pay_agreement_desc),
        root.findViewById(R.id.ll_free_play_ad), root.findViewById(R.id.newdeepcleanview),
        root.findViewById(R.id.iv_bottom));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
