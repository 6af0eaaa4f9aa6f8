/*
 * Lists found APK files in a RecyclerView, reusing UninstallAdapter's holder and row layout. Each
 * row shows the label, a size, whether its package is installed, and the path. Selection lives on
 * each AppInfo's selected flag: the row's check box changes it, getAllSelectData gathers it, and
 * selectChangeListener hears each change.
 */
package com.lorvaria.cleaner.module.home.appmanager.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.CommonUtils;
import unnamed.FileSizeFormatter;

/** The APK files found on storage: name, path, size, installed or not, and a check box. */
public class APKFileListAdapter extends RecyclerView.Adapter<UninstallAdapter.Holder> {

    public interface OnSelectChangeListener {
        void onSelectionChanged(boolean selected);
    }

    public final Context context;
    public final ArrayList<AppInfo> data = new ArrayList<>();
    public OnSelectChangeListener selectChangeListener;

    public APKFileListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list with the contents of apks, treating null as empty. On every reload it then
     * reports true to the listener, whatever the items' flags.
     */
    public void setData(List<AppInfo> apks) {
        data.clear();
        if (apks != null) data.addAll(apks);
        notifyDataSetChanged();
        if (selectChangeListener != null) selectChangeListener.onSelectionChanged(true);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same AppInfo objects whose selected flag is set, in list
     * order.
     */
    public ArrayList<AppInfo> getAllSelectData() {
        ArrayList<AppInfo> selected = new ArrayList<>();
        for (AppInfo info : data) if (info.selected) selected.add(info);
        return selected;
    }

    @NonNull
    @Override
    public UninstallAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UninstallAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_app_manage_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UninstallAdapter.Holder holder, int position) {
        AppInfo info = data.get(position);
        // A missing packageInfo passes a null package name to the installed check.
        String pkg = info.packageInfo == null ? null : info.packageInfo.packageName;
        boolean installed = CommonUtils.isPackageInstalled(context, pkg);
        holder.name.setText(info.label);
        // The size shown is the entry's cacheSize. It is followed by two spaces, the installed or
        // not-installed text, and the path on its own line.
        holder.detail.setText(FileSizeFormatter.format(info.cacheSize) + "  "
                + context.getString(installed ? R.string.app_manage_apk_installed : R.string.app_manage_apk_not_installed)
                + "\n" + info.apkPath);
        // The old listener is removed first. Otherwise setting this item's state would fire the
        // listener left from the holder's previous item and change that item's flag.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(info.selected);
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            info.selected = checked;
            if (selectChangeListener != null) selectChangeListener.onSelectionChanged(checked);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
