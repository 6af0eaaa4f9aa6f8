/*
 * Binds one cell of the duplicate-photo list: a recommended badge, the formatted file size, a
 * thumbnail in grid mode and a selection checkbox. findViews looks up the child views and wires
 * their clicks, and bindData fills the views for each item, so the views must be found before any
 * bind. Image taps are passed to the adapter's listener together with this holder's adapter
 * position. Checkbox taps are handed to a DuplicateImageClickListener built with this holder.
 */
package com.lorvaria.cleaner.module.home.duplicate;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import unnamed.BaseDuplicateItem;
import unnamed.Checks;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import unnamed.DuplicateImageClickListener;
import unnamed.DuplicateImageItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import unnamed.StringPair;

/**
 * @description: 重复项图片item
 */
public class DuplicateViewHolderImage extends DuplicateViewHolder {
    public CheckBox checkBox;
    public ImageView imageView;
    public TextView photoSize;
    public ImageView recommendImage;
    /**
     * Receives image taps; it is set in the constructor and read by the click handler that
     * findViews installs.
     */
    public DuplicateViewAdapt.OnImageClickListener adapterListener;

    public DuplicateViewHolderImage(View view, ImagePos imagePos, DuplicateViewAdapt.OnImageClickListener adapterListener) {
        super(view, 2);
        this.adapterListener = adapterListener;
    }

    @Override
    public void bindData(BaseDuplicateItem baseDuplicateItem, boolean isGridView) {
        // Any other BaseDuplicateItem subtype only gets its image cleared and its checkbox hidden.
        if (baseDuplicateItem instanceof DuplicateImageItem) {
            if (((DuplicateImageItem) baseDuplicateItem).recommended) {
                recommendImage.setVisibility(View.VISIBLE);
            } else {
                recommendImage.setVisibility(View.GONE);
            }
            // The item key serves as the image URI for the loader. A null key means there is
            // nothing to load, so the thumbnail and checkbox are hidden.
            String fileName = baseDuplicateItem.getKey();
            StringPair size = Checks.formatFileSize(((DuplicateImageItem) baseDuplicateItem).getSize());
            // When the formatted number part is exactly "0", the label is hidden instead of
            // showing a zero size. Otherwise the number and unit are joined with no separator.
            if (!size.first.equals("0")) {
                photoSize.setText(size.first + size.second);
            } else {
                photoSize.setVisibility(View.INVISIBLE);
            }
            if (fileName != null) {
                // Thumbnails load only in grid mode. In list mode the image view is left as it is
                // and only the checkbox is updated.
                if (isGridView) {
                    ImageView view = imageView;
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    // The options cache on disk and in memory and decode as RGB_565 (2 bytes per
                    // pixel instead of 4). They fade in over 250 ms and reset the view before
                    // loading, so a recycled cell does not flash the previous photo. They also
                    // scale exactly to the view and show white for an empty URI.
                    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                    builder.cacheOnDisk(true);
                    Bitmap.Config config = Bitmap.Config.RGB_565;
                    if (config == null) {
                        throw new IllegalArgumentException("bitmapConfig can't be null");
                    }
                    builder.bitmapConfig(config);
                    builder.cacheInMemory(true);
                    builder.displayer(new FadeInBitmapDisplayer(250));
                    builder.resetViewBeforeLoading(true);
                    builder.imageScaleType(ImageScaleType.EXACTLY);
                    builder.showImageForEmptyUri(android.R.color.white);
                    imageLoader.displayImage(fileName, view, builder.build());
                    imageView.setVisibility(View.VISIBLE);
                }
                checkBox.setVisibility(View.VISIBLE);
                // The checked state is read from the item on every bind, so a recycled holder
                // never keeps the previous item's check.
                checkBox.setChecked(baseDuplicateItem.isChecked());
            } else {
                if (isGridView) {
                    // Clearing the bitmap keeps a recycled cell from showing another item's photo.
                    imageView.setImageBitmap(null);
                    imageView.setVisibility(View.INVISIBLE);
                }
                checkBox.setVisibility(View.INVISIBLE);
            }
        } else {
            imageView.setImageBitmap(null);
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void findViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.image);
        recommendImage = (ImageView) view.findViewById(R.id.recommend);
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        photoSize = (TextView) view.findViewById(R.id.photo_size);
        // The position is read at click time, so it matches the item currently bound rather than
        // the one bound when the listener was created.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.onClick(imageView, getAdapterPosition());
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });

        // Check changes made by tapping go through this click listener.
        checkBox.setOnClickListener(new DuplicateImageClickListener(this));
    }

    public enum ImagePos {
        LEFT, MIDDLE, RIGHT
    }
}
