package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.BannerImageRunnable;

/**
 * A banner ad's picture: loaded off the main thread (BannerImageListener), then shown on the main
 * thread (BannerImageRunnable).
 */
public class AdvancedBannerRender {

    public void loadImage(String url, ImageView imageView) {
        ImageLoader.getInstance().loadImage(url, ImageOptionUtils.getDefaultOption(), new BannerImageListener(this, imageView));
    }

    public void tryAndShow(Bitmap bitmap, ImageView imageView) {
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public static class BannerImageListener extends SimpleImageLoadingListener {
        public final AdvancedBannerRender outer;
        public final ImageView imageView;

        public BannerImageListener(AdvancedBannerRender outer, ImageView imageView) {
            this.outer = outer;
            this.imageView = imageView;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            ThreadUtils.runInUIThread(new BannerImageRunnable(this, loadedImage, imageView));
        }
    }
}
