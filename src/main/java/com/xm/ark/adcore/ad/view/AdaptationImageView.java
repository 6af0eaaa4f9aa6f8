/*
 * Sizes an image view so its height follows its width in the image's aspect ratio. The image's
 * pixel size is recorded from the sample_src attribute when the view is built, and again whenever
 * a bitmap, drawable, resource or animated background is set. onMeasure keeps the width from its
 * spec and derives the height from it, reading the current BitmapDrawable when no width is known
 * yet.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.xm.ark.R;

public class AdaptationImageView
        extends AppCompatImageView {
    /**
     * Holds the sample_src resource, or 0 when the attribute is absent.
     */
    public int sampleResId = -1;

    /**
     * -1 marks an unknown width; field initialisers run after the superclass constructor, so any
     * width recorded by a setter called during super() is reset here.
     */
    public int imageWidth = -1;
    public int imageHeight;
    public Context context;

    public AdaptationImageView(Context context) {
        this(context, null);
    }

    public AdaptationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptationImageView);
        sampleResId = typedArray.getResourceId(R.styleable.AdaptationImageView_sample_src, 0);
        typedArray.recycle();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        if (sampleResId != 0) {
            BitmapFactory.decodeResource(this.context.getResources(), sampleResId, options);
            imageHeight = options.outHeight;
            imageWidth = options.outWidth;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The size is taken whatever the spec's mode, so the image never changes the width, only
        // the height.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (imageWidth == -1 || imageHeight == -1) {
            Drawable drawable = getDrawable();

            if (drawable != null && drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                }
            }

        }

        // Example: a width of 300 and a 600x400 image give a height of 200; with imageWidth still
        // -1 and imageHeight 0, the height is 0.
        setMeasuredDimension(width, (int) (width * 1.0 / imageWidth * imageHeight));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != null && !bm.isRecycled()) {
            imageWidth = bm.getWidth();
            imageHeight = bm.getHeight();
        }
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Drawables without a positive intrinsic size, such as plain colours, leave the previous
        // dimensions in place.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
        }
        super.setImageDrawable(drawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only an animation whose first frame is a bitmap that has not been recycled supplies a
        // size; any other background leaves it unchanged.
        if (background != null && background instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) background;
            if (animationDrawable.getNumberOfFrames() > 0) {
                Drawable frame = animationDrawable.getFrame(0);
                if (frame != null && frame instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) frame).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        imageWidth = bitmap.getWidth();
                        imageHeight = bitmap.getHeight();
                    }
                }
            }
        }
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setImageResource(int resId) {
        // Unlike setImageDrawable, this overwrites both dimensions unconditionally with whatever
        // bounds decoding reports for resId.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
        super.setImageResource(resId);
    }
}
