package com.lorvaria.cleaner.cleanbox.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.view.textview.FakeBoldTextView;
import com.lorvaria.cleaner.cleanbox.toolpage.view.ToolBoxItemView;
import com.lorvaria.cleaner.cleanbox.toolpage.view.WrapRecyclerview;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view.NewDeepCleanView;
import com.lorvaria.cleaner.module.home.newfunction.view.FakeStatusBar;

/**
 * Binding for the home tool fragment layout. The constructor takes every view in the layout but
 * keeps only twelve fields, so the other views can be reached only by searching the root's view
 * tree.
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

  @NonNull
  public final WrapRecyclerview topRecycler;

  @NonNull
  public final WrapRecyclerview middleRecycler;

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

  /**
   * Parameters that are not stored, such as fakeStatusBar, frameLayout, the three image views,
   * layoutEmpty and the title texts, exist only to fill the signature. Callers must still pass
   * non-null views for them.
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
      @NonNull RelativeLayout two) {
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
