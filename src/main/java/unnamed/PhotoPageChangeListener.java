/*
 * Keeps PhotoActivity's current index and page indicator in step with a ViewPager, updating on
 * every scroll frame. onPageScrolled reports the leftmost visible page, so while dragging toward
 * the next page the index stays on the earlier one until that page fills the view.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PhotoActivity activity;

    public PhotoPageChangeListener(final PhotoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.currentIndex = position;
        activity.updatePageIndicator();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
