/*
 * Shows installed apps from AppInfoRepository. loadData asks the repository to load, and its
 * observer messages (20111 or 20801) fill the adapter, update the count and sort with
 * currentComparator. The sort labels swap the comparator and highlight themselves; the size label
 * goes through UninstallFragmentClickListener. Presenter.onUninstallClicked opens a details dialog
 * for one selected app and sends several straight to the repository's uninstall. Both paths set
 * AppManageActivity.sUninstallClicked so that onResume reloads once on return.
 */
package com.lorvaria.cleaner.module.home.appmanager;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.base.fragment.BaseFragment;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.appmanager.view.UninstallAdapter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.AppInfoDialog;
import unnamed.DialogViewHolder;
import unnamed.AppInfoRepository;
import unnamed.AppInstallTimeComparator;
import unnamed.AppSizeComparator;
import unnamed.UninstallClickListener;
import unnamed.UninstallFragmentClickListener;

/** 应用卸载页：已安装的用户应用，可按大小、名称、安装时间排序，勾选后卸载。 */
public class UninstallFragment extends BaseFragment {
    public final Presenter presenter = new Presenter();
    /**
     * Stores the dialog from showAppInfo so that onDestroyView can dismiss it.
     */
    public final DialogViewHolder dialogHolder = new DialogViewHolder();
    public UninstallAdapter adapter;
    public TextView sizeSortText;
    public TextView nameSortText;
    public TextView dateSortText;
    public TextView countText;
    public int normalTextColor;
    public final Comparator sizeComparator = new AppSizeComparator();
    public final Comparator dateComparator = new AppInstallTimeComparator();
    /**
     * Compares display names with the default-locale Collator, so the order follows locale rules
     * rather than raw character codes.
     */
    public final Comparator<AppInfoBean> nameComparator = (a, b) -> Collator.getInstance().compare(a.getAppName(), b.getAppName());
    /**
     * Size order is the default until a sort label is tapped.
     */
    public Comparator currentComparator = sizeComparator;
    public String sortType;
    public String sortTypeName;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The message is ignored while adapter is null, which is the case before onCreateView.
            if ((msg.what == 20111 || msg.what == 20801) && adapter != null) {
                adapter.setData((ArrayList<AppInfoBean>) msg.obj);
                // The count is read after setData, so it reflects the new list.
                countText.setText(getString(R.string.app_manage_installed_count, adapter.items.size()));
                // Each new list is re-sorted with the current comparator, so a chosen sort
                // survives reloads.
                sortAndRefresh();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uninstall, container, false);
        sizeSortText = view.findViewById(R.id.tv_sort_size);
        nameSortText = view.findViewById(R.id.tv_sort_name);
        dateSortText = view.findViewById(R.id.tv_sort_date);
        countText = view.findViewById(R.id.tv_app_count);
        // The name label's initial color is saved as the unselected color that refreshSortViews
        // restores.
        normalTextColor = nameSortText.getCurrentTextColor();
        sizeSortText.setOnClickListener(new UninstallFragmentClickListener(this));
        nameSortText.setOnClickListener(v -> sortBy(nameSortText, nameComparator, getString(R.string.app_manage_sort_name)));
        dateSortText.setOnClickListener(v -> sortBy(dateSortText, dateComparator, getString(R.string.app_manage_sort_date)));
        adapter = new UninstallAdapter(requireContext());
        RecyclerView recyclerView = view.findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_uninstall).setOnClickListener(new UninstallClickListener(this));
        AppInfoRepository.getInstance(requireContext()).addObserver(handler);
        loadData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从系统卸载页回来时重新读取已安装的应用
        if (AppManageActivity.sUninstallClicked) {
            // The flag is cleared before loading, so one return from the system uninstaller
            // reloads only once.
            AppManageActivity.sUninstallClicked = false;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further list messages from reaching this fragment after its views are gone.
        AppInfoRepository.getInstance(requireContext()).removeObserver(handler);
        dialogHolder.dismissDialog();
        dialogHolder.dismissSecondaryDialog();
    }

    @Override
    public void loadData() {
        AppInfoRepository.getInstance(requireContext()).load();
    }

    private void sortBy(TextView selected, Comparator comparator, String name) {
        // All labels go back to the normal color first, and then only the tapped one is
        // highlighted.
        refreshSortViews();
        selected.setTextColor(Color.parseColor("#64caff"));
        currentComparator = comparator;
        sortAndRefresh();
        sortTypeName = name;
    }

    public void refreshSortViews() {
        sizeSortText.setTextColor(normalTextColor);
        nameSortText.setTextColor(normalTextColor);
        dateSortText.setTextColor(normalTextColor);
    }

    public void sortAndRefresh() {
        // Sorts adapter.items in place, then redraws the whole list.
        Collections.sort(adapter.items, currentComparator);
        adapter.notifyDataSetChanged();
    }

    /** 卸载按钮：把选中的应用交给系统卸载。 */
    public class Presenter {
        public void onUninstallClicked() {
            // An empty or missing selection only shows a toast.
            if (adapter == null || adapter.getSelected().isEmpty()) {
                Toast.makeText(requireContext(), R.string.app_manage_choose_app, Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<AppInfoBean> selected = adapter.getSelected();
            // Exactly one app goes to the details dialog; two or more go straight to the
            // repository.
            if (selected.size() == 1) {
                showAppInfo(selected);
                return;
            }
            // The flag is set before uninstalling starts, so onResume after the system screens
            // reloads the list.
            AppManageActivity.sUninstallClicked = true;
            AppInfoRepository.getInstance(requireContext()).uninstall(selected, true);
        }

        /** One app: its details first (AppInfoDialog), uninstalled from there. */
        private void showAppInfo(ArrayList<AppInfoBean> selected) {
            AppInfoBean app = selected.get(0);
            AppInfoDialog dialog = new AppInfoDialog(requireContext());
            dialog.appInfo = app;
            // Opens the system settings page with that package's app details.
            dialog.detailListener = v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + app.getPackageName())));
            dialog.cancelListener = v -> dialog.dismiss();
            dialog.uninstallListener = v -> {
                // The dialog is dismissed before uninstalling starts, and the flag is set so that
                // the list reloads on resume.
                dialog.dismiss();
                AppManageActivity.sUninstallClicked = true;
                AppInfoRepository.getInstance(requireContext()).uninstall(selected, true);
            };
            dialogHolder.dialog = dialog;
            dialog.show();
        }
    }
}
