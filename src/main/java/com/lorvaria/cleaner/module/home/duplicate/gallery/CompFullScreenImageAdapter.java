/*
 * Feeds a ViewPager one full-screen ImageView per path in images. Each page is built only when the
 * pager asks for it, and the shared ImageLoader fills it from that path. setPrimaryItem keeps
 * currentPosition on the page now showing.
 */
package com.lorvaria.cleaner.module.home.duplicate.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/** 全屏照片页：每页一张图片。 */
public class CompFullScreenImageAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<String> images;
    public int currentPosition;

    public CompFullScreenImageAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches its key
        // only by identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().displayImage(images.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        currentPosition = position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone, so after notifyDataSetChanged the pager rebuilds all
        // pages from images. A removed path therefore disappears at once, at the cost of reloading
        // the pictures next to it.
        return POSITION_NONE;
    }
}
