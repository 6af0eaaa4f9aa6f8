package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import java.util.Date;

public class ApkInfoDialog extends BaseDialog2 {
    /**
     * The initialized.
     */
    public boolean initialized;

    /**
     * The app icon.
     */
    public ImageView appIcon;

    /**
     * The app name text.
     */
    public TextView nameText;

    /**
     * The apk path text.
     */
    public TextView pathText;

    /**
     * The apk date text.
     */
    public TextView dateText;

    /**
     * The button cancel.
     */
    public TextView cancelButton;

    /**
     * The button uninstall.
     */
    public TextView uninstallButton;

    /**
     * The apk install button.
     */
    public TextView installButton;

    /**
     * The apk information shown.
     */
    public AppInfo apkInfo;

    /**
     * The on uninstall button click listener.
     */
    public View.OnClickListener uninstallClickListener;

    /**
     * The on install button click listener.
     */
    public View.OnClickListener installClickListener;

    /**
     * The on cancel button click listener.
     */
    public View.OnClickListener cancelClickListener;

    /**
     * Instantiates a new app information dialog.
     *
     * @param context the context
     */
    public ApkInfoDialog(Context context) {
        super(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_apkinfo_dialog);
        initialized = true;

        appIcon = findViewById(R.id.app_icon);
        nameText = findViewById(R.id.app_name);
        pathText = findViewById(R.id.apk_path);
        dateText = findViewById(R.id.apk_date);

        installButton = findViewById(R.id.apk_install);
        installButton.setOnClickListener(installClickListener);

        cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(cancelClickListener);

        uninstallButton = findViewById(R.id.button_uninstall);
        uninstallButton.setOnClickListener(uninstallClickListener);

        initViews();
        bindData();
    }

    public final void bindData() {
        if (apkInfo == null || !initialized) {
            return;
        }
        Context context = this.getContext();
        Drawable icon = CommonUtils.getAppIcon(
                appIcon.getContext(),
                apkInfo.label
        );
        appIcon.setImageDrawable(icon);

        nameText.setText(apkInfo.apkPath);

        pathText.setText(String.format(
                context.getString(R.string.app_manage_apkfile_apkinfo_dialog_version_format),
                apkInfo.label
        ));

        Date date = new Date(apkInfo.installTime);
        dateText.setText(String.format(
                context.getString(R.string.app_manage_apkfile_apkinfo_dialog_date_format),
                date.toLocaleString()
        ));
    }

}
