/*
 * Holds the views, fragment list and pager adapter of a tabbed app-management screen, plus the
 * selected tab index and an initialized flag. The constructor fills only the context and fragment
 * manager, so outside code sets the other public fields before they are used.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorvaria.base.base.fragment.BaseFragment;
import com.lorvaria.base.view.SlidingTabLayout;
import com.lorvaria.cleaner.module.home.appmanager.view.AppManageFragmentStatePagerAdapter;

import java.util.ArrayList;

public class AppManageTabHolder {

    public View tabView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public Context appContext;

    public FragmentManager fragmentManager;
    public ArrayList<BaseFragment> fragments;
    public AppManageFragmentStatePagerAdapter adapter;

    public int currentIndex = 0;

    public boolean initialized = false;

    /**
     * Stores the application context, not the given one, so the holder keeps no reference to the
     * context passed in.
     */
    public AppManageTabHolder(Context context, FragmentManager manager) {
        this.appContext = context.getApplicationContext();
        fragmentManager = manager;
    }

    /**
     * Returns null until fragments is assigned; after that, an index out of range throws from
     * ArrayList.get instead of returning null.
     */
    public BaseFragment getFragment(int index) {
        if (fragments == null) {
            return null;
        }
        return fragments.get(index);
    }

}
