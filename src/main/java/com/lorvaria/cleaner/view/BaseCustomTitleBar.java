/*
 * Title bar layout that reads its title, colours, sizes, back icon and visibility flags from XML
 * attributes in the constructor. onFinishInflate then inflates the child layout into the bar and
 * applies those values. The getters and setters give callers the child views afterwards.
 * setTitleBarHeight, setTitleText, setLeftImage, setRightImage and the two background setters
 * check for null before inflation, but the other setters use the views directly and need inflation
 * to have finished.
 */
package com.lorvaria.cleaner.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.lorvaria.cleaner.R;

import unnamed.Checks;
import unnamed.DeviceInfo;

/**
 * @desc : 标题栏组件
 */
public class BaseCustomTitleBar extends RelativeLayout {
    public final String title;
    /**
     * This is a resource id, not a colour value. It is applied with setBackgroundResource and
     * defaults to R.color.white.
     */
    public final int titleBarBackground;
    public int titleColor;
    public final boolean isMediumText;
    public TextView titleTextView;
    public ImageView backImage;
    public ImageView leftImageView;
    public ImageView rightImageView;
    public TextView rightTextView;
    public LinearLayout leftImageLayout;
    public LinearLayout rightImageLayout;
    public LinearLayout rightTextLayout;
    public View underLine;
    public View topSpace;
    public RelativeLayout titleBarLayout;
    public ImageView rightTextArrowImage;
    public View rootView;
    /**
     * A value of 0, the default, means the back image gets no colour filter.
     */
    public final int backImageColor;
    /**
     * Defaults to true, which sizes the top spacer to the status bar unless the top activity is
     * fullscreen.
     */
    public final boolean hasDefaultTopMargin;
    /**
     * It is -1 when the attribute is absent, and the layout's own height is then kept.
     */
    public final float titleBarHeight;
    public final boolean hideUnderLine;
    public final Drawable backIcon;
    public final boolean hideBack;
    /**
     * The size is in pixels; 0 means the attribute is absent, and the layout's text size is kept.
     */
    public float titleSize;

    public ImageView getBackImage() {
        return backImage;
    }

    public LinearLayout getLeftImageLayout() {
        return leftImageLayout;
    }

    public LinearLayout getRightImageLayout() {
        return rightImageLayout;
    }

    public LinearLayout getRightTextLayout() {
        return rightTextLayout;
    }

    public View getUnderLine() {
        return underLine;
    }

    public View getTopSpace() {
        return topSpace;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public ImageView getRightTextArrowImage() {
        return rightTextArrowImage;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public BaseCustomTitleBar(Context context) {
        this(context, null);
    }

    public BaseCustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All attributes are read and the TypedArray is recycled before any child view exists;
        // onFinishInflate applies them later.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCustomTitleBar);
        title = typedArray.getString(R.styleable.BaseCustomTitleBar_title);
        titleColor = typedArray.getColor(R.styleable.BaseCustomTitleBar_title_color, Color.BLACK);
        isMediumText = typedArray.getBoolean(R.styleable.BaseCustomTitleBar_is_medium_text,false);
        titleBarBackground = typedArray.getResourceId(R.styleable.BaseCustomTitleBar_title_bar_background_color, R.color.white);
        backImageColor = typedArray.getColor(R.styleable.BaseCustomTitleBar_common_action_bar_back_img_color,0);
        hasDefaultTopMargin = typedArray.getBoolean(R.styleable.BaseCustomTitleBar_tb_is_default_top_margin,true);
        titleBarHeight = typedArray.getDimension(R.styleable.BaseCustomTitleBar_tb_height,-1);
        hideUnderLine = typedArray.getBoolean(R.styleable.BaseCustomTitleBar_hide_under_line,false);
        backIcon = typedArray.getDrawable(R.styleable.BaseCustomTitleBar_back_icon);
        hideBack = typedArray.getBoolean(R.styleable.BaseCustomTitleBar_hide_back,false);
        titleSize = typedArray.getDimension(R.styleable.BaseCustomTitleBar_title_size,0);
        typedArray.recycle();
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this view as the root attaches the layout's children to the bar and
        // returns the bar itself, so rootView refers to this view.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.wifi_super_commom_action_bar_layout, this);
        backImage = rootView.findViewById(R.id.back_img);
        titleTextView = rootView.findViewById(R.id.title_tx);
        titleBarLayout =  rootView.findViewById(R.id.title_bar_layout);
        underLine = rootView.findViewById(R.id.title_bar_under_line);
        topSpace =  rootView.findViewById(R.id.top_space);

        leftImageLayout = rootView.findViewById(R.id.left_image_layout);
        leftImageView = rootView.findViewById(R.id.title_bar_left_view);

        rightImageLayout = rootView.findViewById(R.id.right_image_layout);
        rightImageView = rootView.findViewById(R.id.title_bar_right_view);

        rightTextLayout = rootView.findViewById(R.id.right_text_layout);
        rightTextView = rootView.findViewById(R.id.right_text);
        rightTextArrowImage = rootView.findViewById(R.id.right_text_arrow);

        titleTextView.setText(title);
        titleTextView.setTextColor(titleColor);
        if (titleSize != 0){
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleSize);
        }
        if (isMediumText){
            Checks.setTextStyle(titleTextView, 2);
        }
        // A custom back icon goes to the left image view, not to backImage, which keeps the icon
        // from its layout.
        if (backIcon != null){
            leftImageView.setImageDrawable(backIcon);
        }
        if (backImageColor != 0){
            backImage.setColorFilter(backImageColor);
        }
        // Because rootView is this view, a later call to setTitleBarBackgroundColor or
        // setTitleBarBackgroundDrawable replaces this background.
        setBackgroundResource(titleBarBackground);
        if (titleBarHeight != -1){
            titleBarLayout.getLayoutParams().height = (int) titleBarHeight;
        }
        if (hasDefaultTopMargin){
            // The spacer depends on the activity currently on top, not on this view's context.
            // When that window has FLAG_FULLSCREEN, the spacer keeps its layout height.
            Activity top = ActivityUtils.getTopActivity();
            boolean isFullScreen = (top.getWindow().getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (isFullScreen){
                //全屏显示
            }else{
                topSpace.getLayoutParams().height = DeviceInfo.getStatusBarHeight(getContext());
            }
        }
        if (hideUnderLine){
            underLine.setVisibility(GONE);
        }else{
            underLine.setVisibility(VISIBLE);
        }
        // This runs last, so the hide_back attribute decides the back button's starting
        // visibility.
        setBackButtonHide(hideBack);
    }

    /**
     * 设置标题栏高度，单位px
     */
    public void setTitleBarHeight(int height){
        // Before inflation this call does nothing, whereas setTopMargin would fail because
        // topSpace is still null.
        if (titleBarLayout != null) {
            titleBarLayout.getLayoutParams().height = height;
        }
    }

    public void setTopMargin(int margin){
        topSpace.getLayoutParams().height = margin;
    }

    /**
     * 设置标题
     */
    public void setTitleText(String text){
        if (titleTextView != null) {
            titleTextView.setText(text);
        }
    }

    /**
     * 自定义左边图标
     */
    public void setTextColor(int color){
        // The field is kept in step with the colour that is actually shown.
        titleColor = color;
        titleTextView.setTextColor(color);
    }

    public void setBackButtonImg(int imageId){
        backImage.setImageResource(imageId);
    }

    /**
     * A left image takes the place of the back button, hiding backImage and showing the left
     * layout.
     */
    public void setLeftImage(int imageId){
        if (leftImageView != null){
            backImage.setVisibility(GONE);
            leftImageLayout.setVisibility(VISIBLE);
            leftImageView.setImageResource(imageId);
        }
    }

    /**
     * 自定义右边图标
     */
    public void setRightImage(int imageId){
        // The right layout is made visible on every call, even if it was hidden earlier.
        if (rightImageView != null){
            rightImageLayout.setVisibility(VISIBLE);
            rightImageView.setImageResource(imageId);
        }
    }

    /**
     * 设置右边文字
     */
    public void setRightText(String text){
        // The right text area is made visible whenever text is set, including empty text.
        rightTextLayout.setVisibility(VISIBLE);
        rightTextView.setText(text);
    }

    /**
     * 隐藏返回按钮
     * @param hide 是否隐藏
     */
    public void setBackButtonHide(boolean hide){
        if (hide){
            backImage.setVisibility(GONE);
        }else{
            backImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 为返回按钮添加点击事件
     */
    public void setOnBackClickListener(OnClickListener listener){
        backImage.setOnClickListener(listener);
    }


    /**
     * 设置标题栏颜色
     */
    public void setTitleBarBackgroundColor(int color){
        // Since rootView is the bar itself, this overrides the background set in onFinishInflate.
        // Any exception is printed and ignored.
        if (rootView != null){
            try{
                rootView.setBackgroundColor(color);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置标题栏颜色  背景
     */
    public void setTitleBarBackgroundDrawable(Drawable drawable){
        if (rootView != null){
            try{
                rootView.setBackground(drawable);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
