package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import pl.droidsonroids.gif.GifImageView;

/** An icon that may be an animated gif, shown from its url. */
public class SceneGifView extends GifImageView {
    public SceneGifView(Context context) {
        super(context);
    }

    public SceneGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
