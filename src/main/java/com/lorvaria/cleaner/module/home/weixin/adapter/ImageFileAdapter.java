/*
 * Binds each path of the list it is given to a grid cell loaded by Glide, with a check box showing
 * whether that path is in the selected set. Taps go through toggle, which tells the listener
 * whether every file is now chosen. A long press adds the file and hands the size of all chosen
 * files to ImageFileDeleteConsumer. deleteSelected sends the chosen paths to the
 * WeChatCacheCleaner worker and removes them from the very list the adapter was built with, so the
 * caller's list shrinks too.
 */
package com.lorvaria.cleaner.module.home.weixin.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvaria.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import unnamed.ImageFileDeleteConsumer;
import unnamed.WeChatCacheCleaner;

/**
 * The WeChat pictures or videos of one age group. A tap chooses or unchooses a file; a long press
 * chooses it and asks to delete the chosen files.
 */
public class ImageFileAdapter extends RecyclerView.Adapter<ImageFileAdapter.Holder> {

    public interface OnSelectChangeListener {
        void onSelectChanged(boolean allSelected);
    }

    public final Context context;
    public final List<String> paths;
    /**
     * Holds paths, not positions, so a choice stays with its file when the list changes. The
     * LinkedHashSet keeps choice order and drops duplicates.
     */
    public final Set<String> selected = new LinkedHashSet<>();
    public OnSelectChangeListener listener;

    public ImageFileAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CheckBox check;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.wechat_image_file);
            check = view.findViewById(R.id.wechat_image_check);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_wechat_image_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String path = paths.get(position);
        Glide.with(holder.image).load(new File(path)).into(holder.image);
        holder.check.setChecked(selected.contains(path));
        // The path is captured at each bind, so a recycled cell acts on the file it now shows.
        holder.itemView.setOnClickListener(v -> toggle(path));
        holder.itemView.setOnLongClickListener(v -> {
            // A long press only adds: a file that is already chosen stays chosen.
            selected.add(path);
            // With no scheduler, fromCallable runs on the calling thread, so the sizes are summed
            // on the main thread before the consumer gets them.
            Observable.fromCallable(this::getSelectedSize).subscribe(new ImageFileDeleteConsumer(this));
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public void toggle(String path) {
        // remove returns false when the path was not chosen, so this one call unchooses a chosen
        // file and chooses any other.
        if (!selected.remove(path)) {
            selected.add(path);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectChanged(isAllSelected());
        }
    }

    public boolean isAllSelected() {
        // An empty list is never all selected. Example: 0 files and 0 chosen gives false.
        return !paths.isEmpty() && selected.size() == paths.size();
    }

    public void selectAll(boolean all) {
        // Clears first, so selectAll(false) unchooses everything and selectAll(true) ends with
        // exactly the list's paths.
        selected.clear();
        if (all) {
            selected.addAll(paths);
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectedFiles() {
        return new ArrayList<>(selected);
    }

    public long getSelectedSize() {
        long size = 0;
        for (String path : selected) {
            // A file that is already gone counts as 0 bytes, since File.length returns 0 for it.
            size += new File(path).length();
        }
        return size;
    }

    /** Deletes the chosen files through the WeChat scan engine and drops them from the list. */
    public void deleteSelected() {
        List<String> files = getSelectedFiles();
        Message msg = new Message();
        msg.what = 70015;
        msg.obj = files;
        Bundle data = new Bundle();
        // Tagged "wechat_clean_detail", unlike the "wechat_clean" requests of the main WeChat
        // page.
        data.putString("from", "wechat_clean_detail");
        msg.setData(data);
        WeChatCacheCleaner.getInstance().workerHandler.sendMessage(msg);
        // The list changes right after the message is sent, without waiting for a reply from the
        // worker.
        paths.removeAll(files);
        selected.clear();
        notifyDataSetChanged();
    }
}
