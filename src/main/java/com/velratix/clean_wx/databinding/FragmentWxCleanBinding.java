/*
 * Wires layout fragment_wx_clean to typed fields: bind casts the root to FrameLayout and looks up
 * twenty-one views below it by id. Both inflate overloads end in bind, so all entry points yield
 * the same fields. Field names follow the ids in camel case; for example, tv_total_size becomes
 * tvTotalSize and clean_animation becomes cleanAnimation. The XML decides each view's class, so
 * renaming an id or changing a class there needs the matching change in the field, the constructor
 * and bind.
 */
package com.velratix.clean_wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.velratix.clean_wx.R;
import com.velratix.clean_wx.view.WxJunkCleanLottieView;

/** Binding for layout fragment_wx_clean: the views the code uses, looked up by id. */
public final class FragmentWxCleanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ConstraintLayout clDetection;

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final ConstraintLayout clDetectionResults;

  /**
   * The total and its unit are two separate TextViews, so each is set on its own.
   */
  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final TextView tvTotalSizeUnit;

  @NonNull
  public final ImageView ivRescan;

  @NonNull
  public final ConstraintLayout clCleanContent;

  @NonNull
  public final RecyclerView rvCleanContent;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvCleanBigFile;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvCleanOldFile;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout cleanAnimation;

  /**
   * Typed as the module's own WxJunkCleanLottieView, so the layout must declare that class for
   * lottie_junk_cleaning, or the cast in bind throws.
   */
  @NonNull
  public final WxJunkCleanLottieView lottieJunkCleaning;

  /**
   * bind passes its lookups in this exact order. Many neighbors share a type, such as tvBig,
   * tvCleanBigFile, tvOld and tvCleanOldFile, so a swap there would compile and still wire the
   * wrong views.
   */
  private FragmentWxCleanBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivDescription, @NonNull ImageView ivOpenVip, @NonNull ConstraintLayout clDetection, @NonNull ImageView ivScanning, @NonNull ConstraintLayout clDetectionResults, @NonNull TextView tvTotalSize, @NonNull TextView tvTotalSizeUnit, @NonNull ImageView ivRescan, @NonNull ConstraintLayout clCleanContent, @NonNull RecyclerView rvCleanContent, @NonNull TextView tvClean, @NonNull RecyclerView rvFile, @NonNull LinearLayout llRecommend, @NonNull TextView tvBig, @NonNull TextView tvCleanBigFile, @NonNull TextView tvOld, @NonNull TextView tvCleanOldFile, @NonNull FrameLayout flAdContainer, @NonNull FrameLayout cleanAnimation, @NonNull WxJunkCleanLottieView lottieJunkCleaning) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDescription = ivDescription;
    this.ivOpenVip = ivOpenVip;
    this.clDetection = clDetection;
    this.ivScanning = ivScanning;
    this.clDetectionResults = clDetectionResults;
    this.tvTotalSize = tvTotalSize;
    this.tvTotalSizeUnit = tvTotalSizeUnit;
    this.ivRescan = ivRescan;
    this.clCleanContent = clCleanContent;
    this.rvCleanContent = rvCleanContent;
    this.tvClean = tvClean;
    this.rvFile = rvFile;
    this.llRecommend = llRecommend;
    this.tvBig = tvBig;
    this.tvCleanBigFile = tvCleanBigFile;
    this.tvOld = tvOld;
    this.tvCleanOldFile = tvCleanOldFile;
    this.flAdContainer = flAdContainer;
    this.cleanAnimation = cleanAnimation;
    this.lottieJunkCleaning = lottieJunkCleaning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the XML root's layout_ attributes with nothing to resolve against, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, not the parent, while the parent
    // still shapes its layout params. addView attaches the root only on request, and a null parent
    // then throws.
    View root = inflater.inflate(R.layout.fragment_wx_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxCleanBinding bind(@NonNull View rootView) {
    // Each findViewById searches the whole tree under rootView and takes the first match, so ids
    // must stay unique in this layout for every field to get its own view.
    return new FragmentWxCleanBinding((FrameLayout) rootView,
        (ImageView) rootView.findViewById(R.id.iv_back),
        (ImageView) rootView.findViewById(R.id.iv_description),
        (ImageView) rootView.findViewById(R.id.iv_open_vip),
        (ConstraintLayout) rootView.findViewById(R.id.cl_detection),
        (ImageView) rootView.findViewById(R.id.iv_scanning),
        (ConstraintLayout) rootView.findViewById(R.id.cl_detection_results),
        (TextView) rootView.findViewById(R.id.tv_total_size),
        (TextView) rootView.findViewById(R.id.tv_total_size_unit),
        (ImageView) rootView.findViewById(R.id.iv_rescan),
        (ConstraintLayout) rootView.findViewById(R.id.cl_clean_content),
        (RecyclerView) rootView.findViewById(R.id.rv_clean_content),
        (TextView) rootView.findViewById(R.id.tv_clean),
        (RecyclerView) rootView.findViewById(R.id.rv_file),
        (LinearLayout) rootView.findViewById(R.id.ll_recommend),
        (TextView) rootView.findViewById(R.id.tv_big),
        (TextView) rootView.findViewById(R.id.tv_clean_big_file),
        (TextView) rootView.findViewById(R.id.tv_old),
        (TextView) rootView.findViewById(R.id.tv_clean_old_file),
        (FrameLayout) rootView.findViewById(R.id.fl_ad_container),
        (FrameLayout) rootView.findViewById(R.id.clean_animation),
        (WxJunkCleanLottieView) rootView.findViewById(R.id.lottie_junk_cleaning));
  }
}
