/*
 * A dialog that confirms an uninstall. It shows the chosen apps as a horizontal, slide-animated
 * icon list with previous and next page buttons, count and size text, a leftover-cleaning checkbox
 * that starts checked, and cancel and confirm buttons. updateIcons and refreshUninstallSummary
 * fill the views from appList only after onCreate has built them and set created; before that, or
 * while appList is null, they do nothing. The summary work beyond the count is left to a
 * GroupSaveTask on its own thread.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.appmanager.dialog.UninstallConfirmDialog$1;
import com.lorvaria.cleaner.module.home.appmanager.dialog.UninstallConfirmDialog$2;
import com.lorvaria.cleaner.module.home.appmanager.view.UninstallConfirmDialogAppAdapter;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

/**
 * 卸载确认弹窗
 *
 */
public class UninstallConfirmDialog extends BaseDialog2 {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public UninstallConfirmDialogAppAdapter adapter;

    public TextView totalUninstallCount;
    public TextView totalUninstallSize;
    public View prePageButton;
    public View nextPageButton;
    public CheckBox cleanResidualCheckBox;
    public TextView cancelButton;
    public TextView confirmButton;

    /**
     * Set right after the content view is inflated; the two update methods return early while it
     * is false.
     */
    public boolean created;

    /**
     * Read only in onCreate, so these must be set before the dialog is created; setting them later
     * does not reach the buttons.
     */
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    public UninstallConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_uninstall_confirm_dialog);
        created = true;

        // The adapter and layout manager get the application context, not the dialog's own
        // context.
        Context context = getContext().getApplicationContext();

        // app列表
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new UninstallConfirmDialogAppAdapter(context);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(context);
        // Horizontal, so the icons scroll sideways and the page buttons move through them.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInLeftAnimator());

        // 标题
        totalUninstallCount = findViewById(R.id.total_uninstall_count);
        totalUninstallSize = findViewById(R.id.total_uninstall_size);

        // 左右翻页按钮
        prePageButton = findViewById(R.id.pre_page);
        prePageButton.setOnClickListener(new UninstallConfirmDialog$1(this));
        nextPageButton = findViewById(R.id.next_page);
        nextPageButton.setOnClickListener(new UninstallConfirmDialog$2(this));

        // 是否清理残留
        cleanResidualCheckBox = findViewById(R.id.clean_residual_select);
        // Reset to checked on every onCreate, whatever the user chose before.
        cleanResidualCheckBox.setChecked(true);

        // 取消、确定按钮
        cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(cancelListener);
        confirmButton = findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(confirmListener);

        iconLayout = findViewById(R.id.icon_layout);

        // These render an appList that was set before the dialog was created; a list set later
        // needs these methods called again.
        updateIcons();
        refreshUninstallSummary();
    }

    /**
     * Set by the caller; both update methods read it and do nothing while it is null.
     */
    public ArrayList<AppInfoBean> appList;

    /** Shows the apps to uninstall in the icon list. */
    public final void updateIcons() {
        if (appList == null || !created) {
            return;
        }
        // Replaces the adapter's contents with the whole of appList, then redraws every row.
        adapter.items.clear();
        adapter.items.addAll(appList);
        adapter.notifyDataSetChanged();
        // Each call registers one more ScrollVisibilityListener on the list.
        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this));
    }

    public final void refreshUninstallSummary() {
        if (appList == null || !created) {
            return;
        }
        Context context = getContext();
        // Fills the count format string with appList.size(); for example, 3 apps put 3 into the
        // format's placeholder.
        totalUninstallCount.setText(String.format(context.getString(R.string.app_manage_uninstall_confirm_dialog_uninstall_total_count_format), appList.size()));
        // Each call creates a new single-thread executor and runs GroupSaveTask there with this
        // dialog and its context.
        Executors.newSingleThreadExecutor().execute(new GroupSaveTask(this, context));
    }

    public LinearLayout iconLayout;
}
