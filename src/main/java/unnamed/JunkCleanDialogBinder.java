/*
 * Fills a junk-clean dialog from one JunkCleanInfo. onTopLayoutReady hides the app icon, shows the
 * item name and resizes the top area. onContentLayoutReady shows the formatted total size and the
 * file path. Both read resources through the stored context.
 */
package unnamed;


import com.lorvaria.cleaner.R;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.module.home.junkclean.bean.JunkCleanInfo;

/**
 * 普通文件清理对话框绑定器
 *
 */

public final class JunkCleanDialogBinder implements JunkCleanDialog.DialogListener {

    public final JunkCleanInfo info;
    public final Context context;

    public JunkCleanDialogBinder(JunkCleanInfo info, Context context) {
        this.info = info;
        this.context = context;
    }

    @Override
    public void onTopLayoutReady(ViewGroup topLayout) {
        ImageView icon = topLayout.findViewById(R.id.app_icon);
        TextView name = topLayout.findViewById(R.id.app_name);

        // With the icon gone, the top area gets the fixed height from
        // common_dialog_top_without_icon_height.
        icon.setVisibility(View.GONE);
        name.setText(info.getName());
        Resources resources = context.getResources();
        // The layout params are replaced whole, as LinearLayout params at full width, so any
        // earlier size set on topLayout is dropped.
        ViewGroup.LayoutParams topLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.common_dialog_top_without_icon_height));
        topLayout.setLayoutParams(topLayoutParams);
    }

    @Override
    public void onContentLayoutReady(ViewGroup contentLayout) {
        Resources resources = context.getResources();
        TextView totalFileSize = contentLayout.findViewById(R.id.content_file_size);
        // The string resource is a format pattern, and its placeholder receives the size text from
        // FileUtils3.formatSizeText.
        totalFileSize.setText(String.format(resources
                        .getString(R.string.junk_clean_dialog_total_file_size),
                FileUtils3.formatSizeText(info.getFileSize())));
        // Both fields are made visible explicitly, so they show whatever visibility the layout
        // gave them at first.
        totalFileSize.setVisibility(View.VISIBLE);
        TextView filePath = contentLayout.findViewById(R.id.content_path);
        filePath.setText(String.format(resources
                .getString(R.string.junk_clean_dialog_file_path), info.getPath()));
        filePath.setVisibility(View.VISIBLE);
    }
}
