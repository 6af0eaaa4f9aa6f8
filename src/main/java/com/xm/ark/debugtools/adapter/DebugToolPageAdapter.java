/*
 * Supplies the grid tiles for the debug home page, one per DebugModel in models. Each tile shows
 * the model's title on a rounded background filled with the model's color. A click is routed to
 * ItemClickListener2 with both the model and its holder.
 */
package com.xm.ark.debugtools.adapter;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

import unnamed.ItemClickListener2;

public class DebugToolPageAdapter extends RecyclerView.Adapter {
    /**
     * Assigned directly by the activity; while it is null the grid shows no tiles.
     */
    public List<DebugModel> models;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every tile uses the same layout.
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DebugToolPageAdapter.PageViewHolder pageViewHolder = (DebugToolPageAdapter.PageViewHolder) viewHolder;
        DebugModel model = models.get(position);
        pageViewHolder.titleView.setText(model.showTitle);

        View view = pageViewHolder.itemView;
        int cornerRadius = pageViewHolder.cornerRadius;
        // GradientDrawable takes two radii (x and y) per corner for four corners, so eight equal
        // values round every corner the same way.
        float[] cornerRadii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        int color = model.color;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(cornerRadii);
        drawable.setColor(color);
        // A stroke width of 0 draws no border; the fill color alone forms the tile.
        drawable.setStroke(0, color);
        view.setBackground(drawable);

        pageViewHolder.itemView.setOnClickListener(new ItemClickListener2(model, pageViewHolder));
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public PageViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_debug_tool_page, parent, false);
        return new PageViewHolder(itemView);
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public int cornerRadius;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            // Converts 8 dp to pixels using the system display metrics, e.g. at density 2.0 this
            // gives 16 px; the int cast drops any fraction.
            cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    Resources.getSystem().getDisplayMetrics());
        }

    }
}
