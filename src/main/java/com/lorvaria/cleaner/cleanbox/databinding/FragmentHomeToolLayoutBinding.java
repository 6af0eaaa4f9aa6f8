/*
 * Holds typed references to views of the home tool layout so a fragment can use them without
 * repeated lookups. inflate builds the view tree detached, adds it to the parent when asked, then
 * looks each view up by id and passes all of them to the constructor in a fixed order. Several
 * views are exposed under two field names: topRecycler and rvClean, middleRecycler and
 * rvOptimization, bottomRecycler and rvSafety, firstToolItem and toolboxView1, secondToolItem and
 * toolboxView2, deepCleanView and newdeepcleanview. getRoot hands back the inflated
 * RelativeLayout.
 */
package com.lorvaria.cleaner.cleanbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.view.textview.FakeBoldTextView;
import com.lorvaria.cleaner.cleanbox.R;
import com.lorvaria.cleaner.cleanbox.toolpage.view.ToolBoxItemView;
import com.lorvaria.cleaner.cleanbox.toolpage.view.WrapRecyclerview;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view.NewDeepCleanView;
import com.lorvaria.cleaner.module.home.newfunction.view.FakeStatusBar;

/**
 * Binding for the home tool fragment layout. The constructor takes every view in the layout but
 * keeps only the ones the fragment uses, so the other views can be reached only by searching the
 * root's view tree.
 */
public final class FragmentHomeToolLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NewDeepCleanView deepCleanView;

  @NonNull
  public final RelativeLayout layoutRecommend;

  /**
   * Bound from the view with id rv_clean, the same view later stored in rvClean.
   */
  @NonNull
  public final WrapRecyclerview topRecycler;

  /**
   * Bound from rv_optimization and shared with rvOptimization.
   */
  @NonNull
  public final WrapRecyclerview middleRecycler;

  /**
   * Bound from rv_safety and shared with rvSafety.
   */
  @NonNull
  public final WrapRecyclerview bottomRecycler;

  @NonNull
  public final ToolBoxItemView firstToolItem;

  @NonNull
  public final ToolBoxItemView secondToolItem;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textEm1;

  @NonNull
  public final TextView footerText;

  /** The names the toolbox fragment uses for the grids, the two cards and the deep clean view. */
  @NonNull
  public final WrapRecyclerview rvClean, rvOptimization, rvSafety;

  @NonNull
  public final ToolBoxItemView toolboxView1, toolboxView2;

  @NonNull
  public final NewDeepCleanView newdeepcleanview;

  @NonNull
  public final RelativeLayout rlNoVip;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final TextView tvTime, tvRenewal, tvUsename;

  /**
   * Arguments must arrive in the order inflate passes them, because many share a type and a
   * swapped pair would bind the wrong view without any error. Parameters such as fakeStatusBar,
   * imageSearch, titleText or layoutEmpty are accepted but not stored.
   */
  public FragmentHomeToolLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageSearch,
      @NonNull ImageView imageSetting, @NonNull ImageView imageExit,
      @NonNull LinearLayout layoutDadeWrap, @NonNull NewDeepCleanView deepCleanView,
      @NonNull RelativeLayout layoutEmpty, @NonNull RelativeLayout layoutRecommend,
      @NonNull WrapRecyclerview topRecycler, @NonNull WrapRecyclerview middleRecycler,
      @NonNull WrapRecyclerview bottomRecycler, @NonNull ToolBoxItemView firstToolItem,
      @NonNull ToolBoxItemView secondToolItem, @NonNull TextView titleText,
      @NonNull FakeBoldTextView subtitleText, @NonNull TextView textAll,
      @NonNull TextView textEm1, @NonNull TextView textEm2, @NonNull TextView textEm3,
      @NonNull TextView file, @NonNull TextView footerText, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout one, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout two, @NonNull RelativeLayout rlNoVip, @NonNull ConstraintLayout clVip,
      @NonNull TextView tvTime, @NonNull TextView tvRenewal, @NonNull TextView tvUsename) {
    this.rootLayout = rootLayout;
    this.constraintLayout = constraintLayout;
    this.deepCleanView = deepCleanView;
    this.layoutRecommend = layoutRecommend;
    this.topRecycler = topRecycler;
    this.middleRecycler = middleRecycler;
    this.bottomRecycler = bottomRecycler;
    this.firstToolItem = firstToolItem;
    this.secondToolItem = secondToolItem;
    this.textAll = textAll;
    this.textEm1 = textEm1;
    this.footerText = footerText;
    // Each alias gets the same reference as the field assigned above rather than a new lookup, so
    // rvClean == topRecycler holds and an adapter set through one name is seen through the other.
    this.rvClean = topRecycler;
    this.rvOptimization = middleRecycler;
    this.rvSafety = bottomRecycler;
    this.toolboxView1 = firstToolItem;
    this.toolboxView2 = secondToolItem;
    this.newdeepcleanview = deepCleanView;
    this.rlNoVip = rlNoVip;
    this.clVip = clVip;
    this.tvTime = tvTime;
    this.tvRenewal = tvRenewal;
    this.tvUsename = tvUsename;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentHomeToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which the
    // cast below relies on. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_tool_layout, parent, false);
    // Attaching here, after inflation, gives the same result as letting inflate attach, while
    // still keeping root pointing at the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout root must be a RelativeLayout or the cast throws ClassCastException. Each id is
    // searched only under root, and findViewById returns null for an id it does not find there.
    return new FragmentHomeToolLayoutBinding((RelativeLayout) root,
        root.findViewById(R.id.constraint_layout), root.findViewById(R.id.fake_status_bar),
        root.findViewById(R.id.frame_layout), root.findViewById(R.id.image_search),
        root.findViewById(R.id.image_setting), root.findViewById(R.id.image_exit),
        root.findViewById(R.id.layout_dade_wrap), root.findViewById(R.id.newdeepcleanview),
        root.findViewById(R.id.layout_empty), root.findViewById(R.id.layout_recommend),
        root.findViewById(R.id.rv_clean), root.findViewById(R.id.rv_optimization),
        root.findViewById(R.id.rv_safety), root.findViewById(R.id.toolbox_view1),
        root.findViewById(R.id.toolbox_view2), root.findViewById(R.id.title_text),
        root.findViewById(R.id.subtitle_text), root.findViewById(R.id.text_all),
        root.findViewById(R.id.text_em1), root.findViewById(R.id.text_em2),
        root.findViewById(R.id.text_em3), root.findViewById(R.id.file),
        root.findViewById(R.id.footer_text), root.findViewById(R.id.linear_layout),
        root.findViewById(R.id.one), root.findViewById(R.id.relative_layout),
        root.findViewById(R.id.two), root.findViewById(R.id.rl_no_vip),
        root.findViewById(R.id.cl_vip), root.findViewById(R.id.tv_time),
        root.findViewById(R.id.tv_renewal), root.findViewById(R.id.tv_usename));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout that inflate created, which is the view added to parent when
    // attachToParent is true.
    return rootLayout;
  }
}
