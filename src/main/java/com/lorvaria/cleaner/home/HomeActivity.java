/*
 * onCreate builds the main screen: the pager gets a HomeFragmentAdapter, the tab bar mirrors it,
 * and defaultTabs fills tabData. Several public fields are aliases of the same two lists;
 * onTabsUpdated re-points them and adds the tab-selected listener once. state together with
 * applyState moves the pager to a tab by id, and the lifecycle hooks drive
 * HomeNoActionInsertPageUtil's timer.
 */
package com.lorvaria.cleaner.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.adapter.HomeFragmentAdapter;
import com.lorvaria.cleaner.cleanbox.toolpage.fragment.HomeToolFragment;
import com.lorvaria.cleaner.cleanbox.toolpage.fragment.NewHomeToolFragment;
import com.lorvaria.cleaner.home.data.NewTabDataBean;
import com.lorvaria.cleaner.home.data.TabData;
import com.lorvaria.cleaner.home.utils.HomeNoActionInsertPageUtil;
import com.lorvaria.cleaner.view.dialog.BackPressDialog;
import com.lorvaria.cleaner.view.guideview.HomeStartGuideView;
import com.lorvaria.cleaner.web.SceneSdkWebFragment;
import com.lorvaria.home.fragment.HomeFragment;
import com.noah.filemanager.fragment.DocumentFragment;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdFlags;
import unnamed.GuideMaskObserver;
import unnamed.HomeTabObserver;
import unnamed.HomeTabPageListener;
import unnamed.HomeTabSelectListener;
import unnamed.MmkvStore2;

/**
 * The app's main screen: a pager of tab pages with the tab bar under it; the tabs come from TabData.
 */
public class HomeActivity extends AppCompatActivity {

    /** Tab id of the home page. */
    public static int homeTab = 0;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View placeholderView;
    public HomeFragmentAdapter fragmentAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The same list object as fragments, not a copy, and the three tab aliases below point at tabs
     * in the same way. If a field is given a new list, call onTabsUpdated to re-point the others.
     */
    public List<Fragment> fragmentList = fragments;
    public List<NewTabDataBean> tabs = new ArrayList<>();
    public List<NewTabDataBean> tabBeans = tabs;
    public List<NewTabDataBean> tabList = tabs;
    public List<NewTabDataBean> tabDataList = tabs;
    public String[] tabTitles;
    /** The scan tab's position, whose selection is tracked as a scan-tab click (none in this build's tabs). */
    public final TabSelection tabSelection = new TabSelection();
    /** The row of big tab icons over the tab bar; no tab of this build has one, so it holds no child. */
    public LinearLayout bigIconTabLayout;
    /** Styles the selected tab; added once the tab lists it reads are filled. */
    public HomeTabSelectListener tabSelectListener;
    public String tabSource;
    public int currentPosition = 0;
    /** Id of the tab to open (e.g. 127 the toolbox); applyState() switches to it. */
    public int state;
    public AdWorker insertAdWorker;
    /**
     * HomeTabObserver receives every value set here while the activity is at least started.
     */
    public final MutableLiveData<TabData> tabData = new MutableLiveData<>();
    /** First-start guide mask over the home page's scan card. */
    public HomeStartGuideView homeStartGuideView;
    /** Turns true once the guide mask is on screen. */
    public final MutableLiveData<Boolean> guideMaskShown = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity_home);
        tabLayout = findViewById(R.id.start_home_tabs);
        viewPager = findViewById(R.id.start_home_pager);
        placeholderView = findViewById(R.id.home_tab_placeholder);
        fragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        // Comes after setAdapter so TabLayout builds its tabs from this adapter and follows its
        // later changes.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new HomeTabPageListener(this));
        tabData.observe(this, new HomeTabObserver(this));
        // The observer is already registered, but LiveData holds this value until the activity
        // reaches STARTED. So HomeTabObserver sees the default tabs after onCreate returns, not
        // during this call.
        tabData.setValue(defaultTabs());
        bigIconTabLayout = new LinearLayout(this);
        homeStartGuideView = findViewById(R.id.home_start_guide_view);
        guideMaskShown.observe(this, new GuideMaskObserver(this));
        // Queued on the main thread so it runs after onCreate, once the pager has had a chance to
        // create its pages. If the home page's target view is not there yet, the guide is skipped
        // for this launch.
        viewPager.post(this::showStartGuide);
    }

    /** On first start the guide mask points at the home page's scan card (shown once: KEY_SHOW_HOME_GUIDE_MASKasdasd). */
    public void showStartGuide() {
        if (MmkvStore2.getBool("KEY_SHOW_HOME_GUIDE_MASKasdasd", false)) {
            return;
        }
        // Searched across the whole window with an id from the home module's R class, so it can
        // find the view inside HomeFragment's page.
        View target = findViewById(com.lorvaria.home.R.id.hb_home_top);
        if (target == null) {
            return;
        }
        homeStartGuideView.show(target, "/boost/JunkCleanActivity");
        guideMaskShown.setValue(true);
    }

    /**
     * The tabs whose pages are in the build: home, the two toolboxes (89, 127), files and the Mine H5 page (the server's tab config is not reachable).
     */
    public TabData defaultTabs() {
        // Tabs are added in this order with ids homeTab (0), 89, 127, 2 and 4. The second argument
        // is 1 for the four native pages and 2 for the web page, which alone carries a URL.
        TabData data = new TabData();
        data.add(new NewTabDataBean(homeTab, 1, null, getString(R.string.home_tab_home),
                R.drawable.home_tab_icon_sel, R.drawable.home_tab_icon_nor), new HomeFragment());
        data.add(new NewTabDataBean(89, 1, null, getString(R.string.toolbox_title),
                R.drawable.home_tab_icon_sel, R.drawable.home_tab_icon_nor), new HomeToolFragment());
        data.add(new NewTabDataBean(127, 1, null, getString(R.string.home_tab_vip_tool),
                R.drawable.home_tab_icon_sel, R.drawable.home_tab_icon_nor), new NewHomeToolFragment());
        data.add(new NewTabDataBean(2, 1, null, getString(R.string.zfile_title),
                R.drawable.home_tab_icon_sel, R.drawable.home_tab_icon_nor), new DocumentFragment());
        // The same string goes into the fragment's key_tab_url argument and into the tab bean, so
        // both always agree.
        String mineUrl = AdFlags.getBaseUrl() + "tool_frontend_service/clear/myHome";
        SceneSdkWebFragment mine = new SceneSdkWebFragment();
        Bundle args = new Bundle();
        args.putString("key_tab_url", mineUrl);
        mine.setArguments(args);
        data.add(new NewTabDataBean(4, 2, mineUrl, getString(R.string.home_tab_mine),
                R.drawable.home_tab_icon_sel, R.drawable.home_tab_icon_nor), mine);
        return data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        HomeNoActionInsertPageUtil.start(this);
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, pairing with the start in onResume, so the timer runs only
        // while this screen is resumed.
        HomeNoActionInsertPageUtil.stop();
        super.onPause();
    }

    /** Any touch or key restarts the idle interstitial's count. */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        HomeNoActionInsertPageUtil.restartLoop();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes this screen directly; each press
        // shows a new BackPressDialog instead.
        new BackPressDialog().show(getSupportFragmentManager(), "BackPressDialog");
    }

    public void styleTabTitle(TextView title) {
        // defaultFromStyle gives the default family in bold, so any custom font on the title is
        // replaced, not just made bold.
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /** The lists read by the page and tab listeners follow the new tabs. */
    public void onTabsUpdated() {
        fragmentList = fragments;
        tabBeans = tabs;
        tabList = tabs;
        tabDataList = tabs;
        // The null check keeps a single listener. Without it, each tab update would add another,
        // and every selection would be handled once per update.
        if (tabSelectListener == null) {
            tabSelectListener = new HomeTabSelectListener(this);
            tabLayout.addOnTabSelectedListener(tabSelectListener);
        }
    }

    /** The tab titles under the name the tab listener reads. */
    public String[] getTabNames() {
        // Returns the array itself, not a copy; it is null until tabTitles is assigned.
        return tabTitles;
    }

    public static class TabSelection {
        /**
         * -1 means no tab is selected yet, which keeps 0 a valid position.
         */
        public int selectedIndex = -1;
    }

    /**
     * A linear search by id: the first match moves the pager, and with no match nothing changes.
     * With state 127 and tabs holding defaultTabs' beans in order, i reaches 2 and page 2 opens.
     * state starts at 0, which is homeTab's id.
     */
    public void applyState() {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).id == state) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }
}
