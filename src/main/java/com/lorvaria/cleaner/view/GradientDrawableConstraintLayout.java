/*
 * Paints a ConstraintLayout with a two-color top-to-bottom gradient taken from the start_color and
 * end_color XML attributes, which can be changed later through the setters. Every constructor
 * passes into init, which reads the attributes, builds the shared colors array and installs a new
 * GradientDrawable as the background. setStartColor and setEndColor store the new value, then call
 * setBackground(end, start), which writes both colors into that array and swaps in a fresh
 * drawable. The static dark and light palettes are three-color arrays that the getters return in
 * forward or reversed order.
 */
package com.lorvaria.cleaner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvaria.cleaner.R;

import unnamed.StringDecoder;

public class GradientDrawableConstraintLayout extends ConstraintLayout {

    /**
     * The drawable currently installed as background; each color change replaces it with a new
     * instance instead of mutating it.
     */
    public GradientDrawable backgroundDrawable;

    public int getEndColor() {
        return endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int endColor;
    public int startColor;

    /**
     * Holds two entries: the start color at index 0 (top) and the end color at index 1 (bottom).
     * It is allocated once in init and overwritten in place by setBackground.
     */
    public int[] colors;

    public static final int darkStartColor = Color.parseColor(StringDecoder.decode(""));
    public static final int darkMidColor = Color.parseColor(StringDecoder.decode(""));
    public static final int darkEndColor = Color.parseColor(StringDecoder.decode(""));

    public static final int lightStartColor = Color.parseColor(StringDecoder.decode(""));
    public static final int lightMidColor = Color.parseColor(StringDecoder.decode(""));
    public static final int lightEndColor = Color.parseColor(StringDecoder.decode(""));

    /**
     * Reversed order (end, mid, start), opposite to getBootDarkColor; each call returns a new
     * array, so callers may modify it freely.
     */
    public int[] getDarkColor() {
        return new int[] {darkEndColor, darkMidColor, darkStartColor};
    }

    public int[] getLightColor() {
        return new int[] {lightEndColor, lightMidColor, lightStartColor};
    }

    /**
     * Forward order (start, mid, end), the same contents as getJunkCleanDarkColor.
     */
    public int[] getBootDarkColor() {
        return new int[] {darkStartColor, darkMidColor, darkEndColor};
    }

    public int[] getBootLightColor() {
        return new int[] {lightStartColor, lightMidColor, lightEndColor};
    }

    public int[] getJunkCleanDarkColor() {
        return new int[] {darkStartColor, darkMidColor, darkEndColor};
    }

    public int[] getJunkCleanLightColor() {
        return new int[] {lightStartColor, lightMidColor, lightEndColor};
    }

    public GradientDrawableConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public GradientDrawableConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public GradientDrawableConstraintLayout(@NonNull Context context) {
        super(context, null);
        init(context, null);
    }

    /**
     * Runs from every constructor, so colors and backgroundDrawable exist before any setter can
     * run. If no TypedArray comes back, both colors keep their int default of 0.
     */
    public final void init(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.GradientDrawableConstraintLayout);
        if (t != null) {
            endColor = t.getColor(R.styleable.GradientDrawableConstraintLayout_end_color, Color.parseColor(StringDecoder.decode("")));
            startColor = t.getColor(R.styleable.GradientDrawableConstraintLayout_start_color, Color.parseColor(StringDecoder.decode("")));
            // Recycling must come after both reads, because the array returns to a shared pool.
            t.recycle();
        }

        colors = new int[] {startColor, endColor};
        backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        setBackground(backgroundDrawable);
    }

    /**
     * Takes the end color first, the reverse of the colors layout. It does not touch the
     * startColor/endColor fields, so a direct call leaves the getters reporting the previous
     * values.
     */
    public final void setBackground(int endColor, int startColor) {
        this.colors[0] = startColor;
        this.colors[1] = endColor;
        backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        setBackground(backgroundDrawable);
    }

    /**
     * Redraws using the stored start color; for example, setEndColor(RED) with startColor BLUE
     * gives colors {BLUE, RED}.
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
        setBackground(endColor, startColor);
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        setBackground(endColor, startColor);
    }
}
