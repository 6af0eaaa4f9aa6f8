/*
 * Base for the duplicate list's rows. It records the view type and calls findViews from its
 * constructor, so each subclass caches its views before any bind.
 */
package com.lorvaria.cleaner.module.home.duplicate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseDuplicateItem;

/** 相似照片列表的一行：标题行或图片格。 */
public abstract class DuplicateViewHolder extends RecyclerView.ViewHolder {
    public final int type;
    public BaseDuplicateItem item;

    public DuplicateViewHolder(View view, int type) {
        super(view);
        this.type = type;
        // This runs before subclass field initializers, so subclass view fields must not have
        // initializers.
        findViews(view);
    }

    public abstract void bindData(BaseDuplicateItem item, boolean isGridView);

    public abstract void findViews(View view);
}
