/*
 * Dialog that shows an app's icon, name, version and first-install date before it is uninstalled.
 * Callers set appInfo and the three click listeners before the dialog is created. onCreate
 * inflates the layout, wires the listeners onto the views, then calls bindAppInfo, which fills the
 * views and starts a background task for the remaining work.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;

import java.util.Date;
import java.util.concurrent.Executors;

/**
 * 卸载的时候展示应用的基本信息确认
 */
public class AppInfoDialog extends BaseDialog2 {
    public AppInfoBean appInfo;

    public ImageView appIcon;
    public TextView nameView;
    public TextView versionView;
    public TextView installDateView;
    public TextView sizeView;
    public TextView detailView;

    public TextView cancelButton;
    public TextView uninstallButton;

    /**
     * Set in onCreate. bindAppInfo returns early while it is false, so calling bindAppInfo before
     * the dialog is created does nothing.
     */
    public boolean dataLoaded;

    /**
     * These three listeners are read only once, in onCreate, so assigning one after the dialog is
     * created does not reach its view.
     */
    public View.OnClickListener detailListener;
    public View.OnClickListener cancelListener;
    public View.OnClickListener uninstallListener;

    public AppInfoDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_appinfo_dialog);
        dataLoaded = true;
        appIcon = findViewById(R.id.app_icon);
        nameView = findViewById(R.id.app_name);
        versionView = findViewById(R.id.app_version);
        installDateView = findViewById(R.id.app_install_date);
        sizeView = findViewById(R.id.app_size);
        detailView = findViewById(R.id.app_detail);
        detailView.setOnClickListener(detailListener);
        cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(cancelListener);
        uninstallButton = findViewById(R.id.button_uninstall);
        uninstallButton.setOnClickListener(uninstallListener);
        initWindow();
        bindAppInfo();
    }

    public final void bindAppInfo() {
        // 如果没有创建试图则不绑定数据
        if (appInfo == null || !dataLoaded) {
            return;
        }
        final Context context = getContext();
        appIcon.setImageDrawable(CommonUtils.getAppIcon(appIcon.getContext(), appInfo.getPackageName()));
        nameView.setText(appInfo.getAppName());
        versionView.setText(String.format(context.getString(R.string.app_manage_uninstall_appinfo_dialog_version_format), appInfo.getVersionName()));

        // firstInstallTime is in epoch milliseconds, and toLocaleString formats it with the
        // default locale and time zone.
        Date date = new Date(appInfo.getFirstInstallTime());
        installDateView.setText(String.format(context.getString(R.string.app_manage_uninstall_appinfo_dialog_date_format), date.toLocaleString()));

        // Each call creates a new single-thread executor and hands the dialog and its context to
        // ContextInitTask, off the UI thread.
        Executors.newSingleThreadExecutor().execute(new ContextInitTask(this, context));
    }
}
