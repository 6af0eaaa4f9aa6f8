package com.lorvaria.cleaner.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.adapter.HomeFragmentAdapter;
import com.noah.filemanager.fragment.DocumentHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's main screen: a pager of tab pages with the tab bar under it.
 */
public class HomeActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public HomeFragmentAdapter fragmentAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles;
    public int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity_home);
        tabLayout = findViewById(R.id.start_home_tabs);
        viewPager = findViewById(R.id.start_home_pager);
        fragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        addTabs();
        fragmentAdapter.fragmentList.addAll(fragments);
        fragmentAdapter.notifyDataSetChanged();
        if (fragments.size() > 1) {
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
        }
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(tabTitles[i]);
            }
        }
    }

    /**
     * The tab pages whose fragments are in the build.
     */
    public void addTabs() {
        List<String> titles = new ArrayList<>();
        // Hook: the home tab (HomeFragment), the toolbox tab (HomeToolFragment / NewHomeToolFragment)
        // and the mine tab join here as their fragments come into the build (issue 7).
        fragments.add(new DocumentHomeFragment());
        titles.add(getString(R.string.zfile_title));
        tabTitles = titles.toArray(new String[0]);
    }
}
