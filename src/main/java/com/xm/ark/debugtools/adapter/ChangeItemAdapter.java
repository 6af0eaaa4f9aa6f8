/*
 * Backs a single-choice list of ExpandItem rows, where each row shows its title and is styled by
 * the item's own isSelect flag. Tapping a row clears every flag, sets the tapped one, records its
 * index in selectedPosition and rebinds all rows so the old highlight goes away. clearSelection
 * removes every highlight without a tap.
 */
package com.xm.ark.debugtools.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.List;

import unnamed.StringDecryptor;

public class ChangeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ExpandItem> items;

    /**
     * Index of the last tapped row; it is 0 before any tap and clearSelection does not change it.
     */
    public int selectedPosition;

    public ChangeItemAdapter(List<ExpandItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change, parent, false);
        return new ChangeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ChangeItemViewHolder itemViewHolder = (ChangeItemViewHolder) holder;
        itemViewHolder.titleView.setText(items.get(position).showTitle());

        // Selected rows get the select background, their own text color and a visible check icon;
        // unselected rows hide the icon with GONE.
        if (items.get(position).isSelect) {
            itemViewHolder.itemView.setBackground(itemViewHolder.itemView.getResources().getDrawable(R.drawable.bg_item_server_select));
            itemViewHolder.titleView.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
            itemViewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.itemView.setBackground(itemViewHolder.itemView.getResources().getDrawable(R.drawable.bg_item_server_unselect));
            itemViewHolder.titleView.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
            itemViewHolder.selectIcon.setVisibility(View.GONE);
        }

        // The listener captures the bind-time position; this holds because each click calls
        // notifyDataSetChanged, which rebinds every row with fresh positions.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags before setting the tapped one keeps at most one item
                // selected, e.g. tapping row 2 after row 0 leaves only row 2 true.
                Iterator<ExpandItem> iterator = items.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isSelect = false;
                }
                items.get(position).isSelect = true;

                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which also makes clearSelection return early instead of
        // iterating null.
        return items != null ? items.size() : 0;
    }

    /**
     * 清除选择
     */
    public void clearSelection() {
        if (getItemCount() == 0) {
            return;
        }
        Iterator<ExpandItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            iterator.next().isSelect = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Inner class holding the row's title and select icon, looked up once when the row is
     * inflated.
     */
    public class ChangeItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * 标题
         */
        public TextView titleView;

        /**
         * 选中时图标
         */
        public ImageView selectIcon;

        public ChangeItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_item_title);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }
}
