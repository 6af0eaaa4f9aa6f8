/*
 * Shows at most MAX_SHOWN (4) files of pathList, each loaded from its file by Glide into one cell.
 * Example: with 10 paths, getItemCount gives 4, and positions 0 to 3 bind the first four paths.
 * pathList and mediaType are public fields set from outside. A new pathList takes effect only when
 * the adapter is notified and rebinds.
 */
package com.lorvaria.cleaner.module.home.weixin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvaria.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The first pictures (mediaType 1) or video frames (2) of a WeChat browse card. */
public class WechatItemShowAdapter extends RecyclerView.Adapter<WechatItemShowAdapter.Holder> {
    public static final int MAX_SHOWN = 4;
    public List<String> pathList = new ArrayList<>();
    public int mediaType;

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.wechat_show_file_image);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wechat_show_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(holder.image).load(new File(pathList.get(position))).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return Math.min(pathList.size(), MAX_SHOWN);
    }
}
