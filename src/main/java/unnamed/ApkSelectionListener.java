/*
 * Recomputes the clean button's title whenever the APK list selection changes. It sums cacheSize
 * over every entry the fragment's adapter reports as selected and formats the sum. It shows the
 * plain clean label when the sum is zero, and the label followed by the formatted size otherwise.
 */
package unnamed;


import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.appmanager.APKFilesFragment;
import com.lorvaria.cleaner.module.home.appmanager.view.APKFileListAdapter;

/**
 * APK 选择监听器
 */
public class ApkSelectionListener implements APKFileListAdapter.OnSelectChangeListener {
    
    public final APKFilesFragment fragment;
    
    public ApkSelectionListener(APKFilesFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onSelectionChanged(boolean selected) {
        // The selected flag is ignored and the total is rebuilt from the adapter on every call, so
        // deselecting an item lowers it too.
        long totalSize = 0L;
        for (AppInfo appInfo : this.fragment.adapter.getAllSelectData()) {
            totalSize += appInfo.cacheSize;
        }
        String sizeText = FileSizeFormatter.formatSizeText(totalSize);
        // Compares the raw sum, not the formatted text, so only a true zero drops the size suffix.
        if (totalSize == 0) {
            this.fragment.binding.cleanButton.setButtonTitle(this.fragment.getResources().getString(R.string.app_manage_clean));
        } else {
            this.fragment.binding.cleanButton.setButtonTitle(this.fragment.getResources().getString(R.string.app_manage_clean) + " " + sizeText);
        }
    }
}
