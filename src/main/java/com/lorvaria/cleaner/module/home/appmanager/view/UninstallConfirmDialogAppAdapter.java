/*
 * Shows the icon and name of each app in the uninstall confirm dialog's list, reading each icon
 * from AppInfoRepository.iconCache by package name. There is no setter: callers fill items
 * directly and must notify the adapter themselves.
 */
package com.lorvaria.cleaner.module.home.appmanager.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;

import java.util.ArrayList;

import unnamed.AppInfoRepository;

/** The apps about to be uninstalled, shown in the confirm dialog: icon and name. */
public class UninstallConfirmDialogAppAdapter extends RecyclerView.Adapter<UninstallConfirmDialogAppAdapter.Holder> {
    public final Context context;
    public final ArrayList<AppInfoBean> items = new ArrayList<>();

    public UninstallConfirmDialogAppAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_uninstall_confirm_app must hold views with the iv_app_icon and tv_app_name ids that
        // Holder looks up.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_uninstall_confirm_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppInfoBean app = items.get(position);
        holder.icon.setImageDrawable(AppInfoRepository.iconCache.get(app.getPackageName()));
        holder.name.setText(app.getAppName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the two views once per holder, so binding only sets the drawable and the text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_app_icon);
            name = view.findViewById(R.id.tv_app_name);
        }
    }
}
