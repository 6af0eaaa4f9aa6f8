/*
 * Keeps a CleanDetailActivity's shared select-all checkbox and delete button in step with the
 * ViewPager page being shown. On each page selection it records the page index and copies the
 * matching fragment's all-selected flag into the checkbox. It then sets the delete button from
 * that fragment's current selection: disabled with the bare label when nothing is selected,
 * otherwise enabled with the formatted total size appended. Scroll callbacks do nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;

public class CleanDetailPageListener implements ViewPager.OnPageChangeListener {
    public final CleanDetailActivity activity;

    public CleanDetailPageListener(CleanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored before the switch, so it is updated even for positions outside 0 to
        // 2, which change nothing else.
        activity.currentPage = position;
        switch (position) {
            case 0:
                // Pages 0, 1 and 2 map to the recent, half-year and older fragments, and each case
                // runs the same button steps.
                if (activity.recentFragment != null) {
                    activity.selectAllCheckBox.setChecked(activity.recentFragment.allSelected);
                    // An empty selection gives the plain delete background and a label with no
                    // size, and the button cannot be pressed.
                    if (activity.recentFragment.getSelectedFiles().size() == 0) {
                        activity.deleteButton.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                        activity.deleteButton.setEnabled(false);
                        activity.deleteButton.setText("删除");
                    } else {
                        activity.deleteButton.setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                        activity.deleteButton.setEnabled(true);
                        // With files selected, the label is the same text followed by
                        // FileUtils3.formatSizeText of the fragment's selected size.
                        activity.deleteButton.setText("删除"
                            + FileUtils3.formatSizeText(activity.recentFragment.getSelectedSize()));
                    }
                }
                break;
            case 1:
                activity.selectAllCheckBox.setChecked(activity.halfYearFragment.allSelected);
                if (activity.halfYearFragment != null) {
                    if (activity.halfYearFragment.getSelectedFiles().size() == 0) {
                        activity.deleteButton.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                        activity.deleteButton.setEnabled(false);
                        activity.deleteButton.setText("删除");
                    } else {
                        activity.deleteButton.setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                        activity.deleteButton.setEnabled(true);
                        activity.deleteButton.setText("删除"
                            + FileUtils3.formatSizeText(activity.halfYearFragment.getSelectedSize()));
                    }
                }
                break;
            case 2:
                activity.selectAllCheckBox.setChecked(activity.olderFragment.allSelected);
                if (activity.olderFragment != null) {
                    if (activity.olderFragment.getSelectedFiles().size() == 0) {
                        activity.deleteButton.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                        activity.deleteButton.setEnabled(false);
                        activity.deleteButton.setText("删除");
                    } else {
                        activity.deleteButton.setBackgroundResource(R.mipmap.wechat_delete_btn_bg);
                        activity.deleteButton.setEnabled(true);
                        activity.deleteButton.setText("删除"
                            + FileUtils3.formatSizeText(activity.olderFragment.getSelectedSize()));
                    }
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
