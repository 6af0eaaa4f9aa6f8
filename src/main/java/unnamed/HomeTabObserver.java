/*
 * Observer that rebuilds the HomeActivity's tab bar and pages whenever new TabData arrives. It
 * stores the tab and fragment lists on the activity and refreshes the title array and the pager
 * adapter. It then inflates a custom view for each tab, starts loading the first fragment, and
 * finally calls onTabsUpdated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.corpu.gtsdehyd.R;
import com.lorvaria.base.base.fragment.BaseFragment;
import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.adapter.HomeFragmentAdapter;
import com.lorvaria.cleaner.base.fragment.LazyAndroidXFragment;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.home.data.NewTabDataBean;
import com.lorvaria.cleaner.home.data.TabData;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public final class HomeTabObserver implements Observer {
    public final HomeActivity activity;

    public HomeTabObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object newDataObj) {
        final HomeActivity activity = this.activity;
        TabData newData = (TabData) newDataObj;

        Objects.requireNonNull(activity);
        // tabBeans and tabs are both set from getTabArray, so they refer to the same list.
        activity.tabBeans = newData.getTabArray();
        activity.fragments = newData.getFragmentArray();
        activity.tabs = newData.getTabArray();
        // The title array is reused when its length already matches; it is reallocated only when
        // it is missing or the tab count changed.
        if (activity.tabTitles == null || activity.tabTitles.length != activity.tabs.size()) {
            activity.tabTitles = new String[activity.tabs.size()];
        }
        for (int i = 0; i < activity.tabs.size(); i++) {
            NewTabDataBean tab = activity.tabs.get(i);
            activity.tabTitles[i] = tab.getTitle();
        }
        HomeFragmentAdapter fragmentAdapter = activity.fragmentAdapter;
        List<Fragment> fragments = activity.fragments;
        // The adapter's list is refilled in place, and notifyDataSetChanged tells the pager to
        // rebuild its pages.
        fragmentAdapter.fragmentList.clear();
        fragmentAdapter.fragmentList.addAll(fragments);
        fragmentAdapter.notifyDataSetChanged();
        // A limit of size minus one keeps every other page alive: with 4 fragments the limit is 3.
        activity.viewPager.setOffscreenPageLimit(activity.fragments.size() - 1);

        List<NewTabDataBean> tabs = activity.tabs;
        View placeholderView = activity.placeholderView;
        TabLayout tabLayout = activity.tabLayout;
        // Without a placeholder view or a tab layout, no custom tab views are built.
        if (placeholderView != null && tabLayout != null) {
            placeholderView.setVisibility(View.GONE);
            for (int i = 0; i < tabs.size(); i++) {
                NewTabDataBean data = tabs.get(i);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View tabView = LayoutInflater.from(activity).inflate(R.layout.kboj, null);
                SecurityLottieAnimationView imageView = tabView.findViewById(R.id.jjpmw6);
                TextView tabTitle = tabView.findViewById(R.id.jjpm34);
                TextView mainTabTitle = tabView.findViewById(R.id.jjpmku);
                // Five or more tabs get 12sp titles, and fewer tabs get 14sp.
                if (activity.tabBeans != null && activity.tabBeans.size() >= 5) {
                    mainTabTitle.setTextSize(12);
                } else {
                    mainTabTitle.setTextSize(14);
                }
                activity.styleTabTitle(tabTitle);
                ImageView tipsView = tabView.findViewById(R.id.cc54);
                if (data != null) {
                    // The first tab starts with its selected icon, and every other tab with its
                    // unselected one.
                    if (i == 0) {
                        CommonUtils.loadAnimation(activity, imageView, data.getIconSelected());
                    } else {
                        CommonUtils.loadAnimation(activity, imageView, data.getIconUnSelect());
                    }
                    mainTabTitle.setText(data.getTitle());
                    tipsView.setVisibility(View.INVISIBLE);
                    // A custom view is attached only if the TabLayout already has a tab at this
                    // index, and the data is kept as that tab's tag.
                    if (tab != null) {
                        tab.setCustomView(tabView);
                        tab.setTag(data);
                    }
                }
            }
        }

        // The first page's fragment is marked lazily initialized and told to load data right away;
        // an empty fragment list skips this.
        if (activity.fragments.size() > 0) {
            Fragment fragment = activity.fragments.get(0);
            if (fragment instanceof LazyAndroidXFragment) {
                ((LazyAndroidXFragment) fragment).lazyInit = true;
            }
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).loadData();
            }
        }

        activity.onTabsUpdated();
    }
}
