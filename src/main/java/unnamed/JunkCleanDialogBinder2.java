/*
 * Fills the top and content areas of a junk-clean dialog for one entry as the dialog reports each
 * layout ready. The top area shows the package icon, loaded asynchronously by Universal Image
 * Loader from a URI built from the package name, and the entry's name. The content area shows the
 * formatted file size and a fixed description, and makes the detail and ignore views visible.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvaria.cleaner.module.home.junkclean.bean.JunkCleanInfo;

public final class JunkCleanDialogBinder2 implements JunkCleanDialog.DialogListener {

    public final JunkCleanInfo info;
    public final Context context;

    public JunkCleanDialogBinder2(JunkCleanInfo info, Context context) {
        super();
        this.info = info;
        this.context = context;
    }

    @Override
    public void onTopLayoutReady(ViewGroup layout) {
        // Views are looked up inside the given layout, so this only works once the dialog has
        // inflated it.
        ImageView appIconView = (ImageView) layout.findViewById(R.id.app_icon);
        TextView appNameView = (TextView) layout.findViewById(R.id.app_name);
        ImageLoader.getInstance().displayImage(
                AppIconUriUtils.fromPackageName(this.info.getPackageName()), appIconView, DisplayOptionsHolder.displayOptions);
        appNameView.setText(this.info.getName());
    }

    @Override
    public void onContentLayoutReady(ViewGroup layout) {
        Resources res = this.context.getResources();
        TextView contentFileSize = (TextView) layout.findViewById(R.id.content_file_size);
        // The formatted size is substituted into the string resource, so that resource needs one
        // string placeholder.
        contentFileSize.setText(String.format(res.getString(R.string.junk_clean_dialog_total_ram_size), FileUtils3.formatSizeText(this.info.getFileSize())));
        contentFileSize.setVisibility(View.VISIBLE);
        TextView contentDesc = (TextView) layout.findViewById(R.id.content_desc);
        contentDesc.setText(R.string.junk_clean_dialog_running_app_desc);
        contentDesc.setVisibility(View.VISIBLE);
        layout.findViewById(R.id.content_detail).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.content_ignore).setVisibility(View.VISIBLE);
    }
}
