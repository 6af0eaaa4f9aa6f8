/*
 * Shows installed apps in a RecyclerView and keeps each app's selection on its AppInfoBean, set by
 * the row's check box. Icons come from AppInfoRepository.iconCache by package name. After each
 * toggle the onSelectionChanged runnable fires with no arguments, so a listener reads the current
 * choice back through getSelected. Holder is shared with APKFileListAdapter, which inflates the
 * same row layout.
 */
package com.lorvaria.cleaner.module.home.appmanager.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoRepository;
import unnamed.FileSizeFormatter;

/** The installed apps: icon, name, size, install date and a check box to choose it for uninstall. */
public class UninstallAdapter extends RecyclerView.Adapter<UninstallAdapter.Holder> {
    public final Context context;
    public final ArrayList<AppInfoBean> items = new ArrayList<>();
    public Runnable onSelectionChanged;

    public UninstallAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given apps into the list, treating null as empty, and redraws every row.
     */
    public void setData(List<AppInfoBean> apps) {
        items.clear();
        if (apps != null) items.addAll(apps);
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh list of the same bean objects whose select flag is set, in display order.
     */
    public ArrayList<AppInfoBean> getSelected() {
        ArrayList<AppInfoBean> selected = new ArrayList<>();
        for (AppInfoBean app : items) if (app.isSelect()) selected.add(app);
        return selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app_manage_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppInfoBean app = items.get(position);
        holder.icon.setImageDrawable(AppInfoRepository.iconCache.get(app.getPackageName()));
        holder.name.setText(app.getAppName());
        holder.detail.setText(FileSizeFormatter.format(app.getAppSize()) + "  "
                + DateFormat.format("yyyy-MM-dd", app.getFirstInstallTime()));
        // Detaching the listener before setChecked keeps a recycled holder from writing this state
        // into the app it showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(app.isSelect());
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            app.setSelect(checked);
            if (onSelectionChanged != null) onSelectionChanged.run();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the four row views once per holder, so any layout inflated into it must contain all
     * four ids.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView detail;
        public final CheckBox check;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_app_icon);
            name = view.findViewById(R.id.tv_app_name);
            detail = view.findViewById(R.id.tv_app_detail);
            check = view.findViewById(R.id.cb_app_select);
        }
    }
}
