/*
 * Keeps a TabLayout's selected tab in step with pager page changes by delegating to the Material
 * listener. The HomeActivity argument is accepted but not stored.
 */
package unnamed;

import com.lorvaria.cleaner.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;

public class TabPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

    public  TabPageChangeListener(HomeActivity agentMainTabActivity, TabLayout tabLayout) {
        super(tabLayout);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
    }
}
