/*
 * Shows the duplicate-photo list as title rows and photo cells, choosing the holder by each item's
 * type field: 1 is a title, any other value a photo cell. Binding links item and holder both ways
 * and lets the holder draw itself. Photo cells report taps to the listener given at construction.
 */
package com.lorvaria.cleaner.module.home.duplicate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;

import java.util.ArrayList;

import unnamed.BaseDuplicateItem;

/** 相似照片列表：分组标题（类型 1）和照片（类型 2）。 */
public class DuplicateViewAdapt extends RecyclerView.Adapter<DuplicateViewHolder> {

    public interface OnImageClickListener {
        void onClick(ImageView view, int position);
    }

    public final Context context;
    public final ArrayList<BaseDuplicateItem> items = new ArrayList<>();
    public final OnImageClickListener imageClickListener;

    public DuplicateViewAdapt(Context context, OnImageClickListener imageClickListener) {
        this.context = context;
        this.imageClickListener = imageClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public DuplicateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            return new TitleHolder(inflater.inflate(R.layout.item_duplicate_title, parent, false));
        }
        // A null listener becomes a no-op, so photo holders always receive one.
        OnImageClickListener listener = imageClickListener != null ? imageClickListener : (view, position) -> { };
        // Every photo cell uses the MIDDLE position.
        return new DuplicateViewHolderImage(inflater.inflate(R.layout.item_duplicate_image, parent, false),
                DuplicateViewHolderImage.ImagePos.MIDDLE, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull DuplicateViewHolder holder, int position) {
        BaseDuplicateItem item = items.get(position);
        holder.item = item;
        // The item keeps its holder, so code holding only the item can reach its row.
        item.viewHolder = holder;
        // The adapter always passes true for isGridView.
        holder.bindData(item, true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Type 1 sends this item to TitleHolder, whose bindData shows getKey, which is the title.
     */
    public static class TitleItem extends BaseDuplicateItem {
        public final String title;

        public TitleItem(String title) {
            super(1);
            this.title = title;
        }

        @Override
        public String getKey() {
            return title;
        }
    }

    static class TitleHolder extends DuplicateViewHolder {
        /**
         * Must stay without an initializer. findViews sets it from the superclass constructor,
         * before this class's field initializers run, and an initializer would overwrite it.
         */
        TextView titleView;

        TitleHolder(View view) {
            super(view, 1);
        }

        @Override
        public void bindData(BaseDuplicateItem item, boolean isGridView) {
            titleView.setText(item.getKey());
        }

        @Override
        public void findViews(View view) {
            titleView = view.findViewById(R.id.tv_duplicate_group_title);
        }
    }
}
